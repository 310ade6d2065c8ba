/*
 * Pushes a new record list into the fragment's UI. The remove-preview flag picks the adapter, and
 * when that flag is on and a source is known it logs a count event. It then sets the empty view's
 * and the list's visibility.
 */
package app.library.records

import androidx.core.view.isVisible
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment
import app.config.RemoteConfigReader
import app.fragment.ext.logFragmentEvent

class RecordsListUpdater(private val fragment: ChallengeRecordListFragment) {

    suspend operator fun invoke(items: List<ChallengeRecord>) {

        if (RemoteConfigReader.shouldRemovePreview()) {
            fragment.videoAdapter.submitList(items)
        } else {
            fragment.defaultAdapter.submitList(items)
        }

        // Sizes 0 to 9 are logged as their digits, and 10 or more collapse to ">9"; for example,
        // 12 items log ">9".
        val filesQuantityParam = if (items.size in 0..9) {
            items.size.toString()
        } else {
            ">9"
        }

        // A null source becomes an empty string, which the blank check treats as no source, so no
        // event is logged.
        val source = fragment.viewModel.source ?: ""

        val removePreview = RemoteConfigReader.shouldRemovePreview()
        if (removePreview && !source.isBlank()) {
            fragment.logFragmentEvent(
                "osv_my_library_trending_list",
                mapOf(
                    "files_quantity" to filesQuantityParam,
                    "from" to source
                )
            )
        }

        val isEmpty = items.isEmpty()

        val layout = fragment.binding!!.emptyView
        // The empty view shows only for an empty list with previews removed; an empty list with
        // previews kept hides both views.
        layout.isVisible = isEmpty && removePreview

        val recycler = fragment.binding!!.rvRecords
        recycler.isVisible = !isEmpty

    }

}
