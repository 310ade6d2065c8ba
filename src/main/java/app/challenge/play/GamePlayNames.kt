package app.challenge.play

import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment

/** The brain-gym play screen's back step, under the name its click reference (OnClickListenerRef) calls. */
fun GamePlayFragment.goBack() = onBackClicked()

/** The screen's stage, under the name its Koin-parameter piece (GameStateProvider) reads. */
val GamePlayFragment.currentStage get() = brainStage
