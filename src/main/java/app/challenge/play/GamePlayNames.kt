package app.challenge.play

import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment

/** The brain-gym play screen's back step, under the name its click reference (OnClickListenerRef) calls. */
fun GamePlayFragment.goBack() = onBackClicked()
