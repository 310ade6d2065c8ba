package com.evnelia.color.challenge.presentation.fill_coloring.challenge_play

import android.view.View
import app.data.prefs.AppFileManager
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.FragmentChallengePlayBinding

// The names the play screen reads for the fields of its binding (fragment_challenge_play), in the
// binding's constructor order.
internal val FragmentChallengePlayBinding.banner get() = palette
internal val FragmentChallengePlayBinding.btnBack get() = swatchOne
internal val FragmentChallengePlayBinding.btnCancel get() = swatchTwo
internal val FragmentChallengePlayBinding.btnFlip get() = swatchThree
internal val FragmentChallengePlayBinding.btnSpeaker get() = swatchFour
internal val FragmentChallengePlayBinding.btnStart get() = title
internal val FragmentChallengePlayBinding.ivForeground get() = iconStart
internal val FragmentChallengePlayBinding.ivSample get() = iconEnd
internal val FragmentChallengePlayBinding.loadingView get() = adContainer
internal val FragmentChallengePlayBinding.overlayView get() = contentLayout
internal val FragmentChallengePlayBinding.playground get() = footerLayout
internal val FragmentChallengePlayBinding.screenView get() = bottomLayout
internal val FragmentChallengePlayBinding.tvCountdown get() = labelOne

/** The directory the challenge images are downloaded into (ends with "/"). */
internal val AppFileManager.imageDirPath get() = getImageDirPath()
internal val FragmentChallengePlayBinding.pointer get() = imageHint
internal val FragmentChallengePlayBinding.rdoGroup get() = radioGroup
internal val FragmentChallengePlayBinding.resultForeground get() = topFrame
internal val FragmentChallengePlayBinding.resultView get() = bottomFrame
internal val FragmentChallengePlayBinding.celebrationView get() = animation

/** Lottie's playAnimation, as the play-state piece calls it. */
internal fun LottieAnimationView.play() = playAnimation()

// The play screen's members under the names its decompiled pieces (app/game/reset) call.
internal val ChallengePlayFragment.isCameraEnabled get() = cameraEnabled
internal fun ChallengePlayFragment.isAnswerCorrect() = ChallengePlayFragment.isAnswerCorrect(this)
internal fun ChallengePlayFragment.onClickListener(view: View) = onButtonClick(view)
