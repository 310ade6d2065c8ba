package com.evnelia.color.challenge.domain.model.viral

/** The filter recorder's state: IDLE, RECORDING, SAVING (stopping and writing the video), FINISHED. */
enum class RecordState { IDLE, RECORDING, SAVING, FINISHED }
