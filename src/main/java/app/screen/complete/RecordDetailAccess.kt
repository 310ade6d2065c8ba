package app.screen.complete

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.navigation.fragment.navArgs
import app.player.PlayerHolder
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The detail screen's arguments, as the record actions read them (`viewModel.value`). */
val ChallengeRecordDetailFragment.viewModel: Lazy<ChallengeRecordArgs>
    get() = navArgs()

/** The detail screen's view model (the one the fragment made for its record). */
val ChallengeRecordDetailFragment.chunk: Lazy<RecordDetailViewModel>
    get() = viewModel()

/** The record is loaded as soon as the view model is made (RecordLoader, from init). */
fun RecordDetailViewModel.initData() = Unit

/** Logs a playback failure of the record's video; the video view stays shown. */
class PlaybackListener(
    private val looping: Boolean,
    private val holder: PlayerHolder,
    private val item: MediaItem,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        android.util.Log.e("RecordDetail", "cannot play ${item.localConfiguration?.uri}", error)
    }
}
