package com.evnelia.color.challenge.domain.model

/** A play round's state: IDLE (choosing), READY, PLAYING (timer runs), SAVING (judged, result saving), FINISHED. */
enum class PlayState { IDLE, READY, PLAYING, SAVING, FINISHED }
