package com.evnelia.color.challenge.presentation.fill_coloring.challenge_play

import android.view.View
import app.data.prefs.AppFileManager
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.ColorPaletteBinding

// The names the play screen reads for the fields of its binding (fragment_challenge_play), in the
// binding's constructor order.
internal val ColorPaletteBinding.banner get() = palette
internal val ColorPaletteBinding.btnBack get() = swatchOne
internal val ColorPaletteBinding.btnCancel get() = swatchTwo
internal val ColorPaletteBinding.btnFlip get() = swatchThree
internal val ColorPaletteBinding.btnSpeaker get() = swatchFour
internal val ColorPaletteBinding.btnStart get() = title
internal val ColorPaletteBinding.ivForeground get() = iconStart
internal val ColorPaletteBinding.ivSample get() = iconEnd
internal val ColorPaletteBinding.loadingView get() = adContainer
internal val ColorPaletteBinding.overlayView get() = contentLayout
internal val ColorPaletteBinding.playground get() = footerLayout
internal val ColorPaletteBinding.screenView get() = bottomLayout
internal val ColorPaletteBinding.tvCountdown get() = labelOne

/** The directory the challenge images are downloaded into (ends with "/"). */
internal val AppFileManager.imageDirPath get() = getImageDirPath()
internal val ColorPaletteBinding.pointer get() = imageHint
internal val ColorPaletteBinding.rdoGroup get() = radioGroup
internal val ColorPaletteBinding.resultForeground get() = topFrame
internal val ColorPaletteBinding.resultView get() = bottomFrame
internal val ColorPaletteBinding.celebrationView get() = animation

/** Lottie's playAnimation, as the play-state piece calls it. */
internal fun LottieAnimationView.play() = playAnimation()

// The play screen's members under the names its decompiled pieces (app/game/reset) call.
internal val ChallengePlayFragment.isCameraEnabled get() = cameraEnabled
internal fun ChallengePlayFragment.isAnswerCorrect() = ChallengePlayFragment.isAnswerCorrect(this)
internal fun ChallengePlayFragment.onClickListener(view: View) = onButtonClick(view)
