package app.filter.ui

import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton
import databinding.FragmentChallengeRecordDetailBinding

/** PlaybackProgressHandler's name for PlayPauseButton.animateVisibility (position, playing, paused by the user). */
fun PlayPauseButton.progress(position: Long, loaded: Boolean, exception: Boolean) =
    animateVisibility(position, loaded, exception)

/** The record detail binding's play/pause button under the name PlaybackProgressHandler reads. */
val FragmentChallengeRecordDetailBinding.playPauseButton: PlayPauseButton
    get() = btnPlayPause
