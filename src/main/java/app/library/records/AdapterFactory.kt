/*
 * Builds a record-list adapter on demand: kind 0 yields a thumbnail adapter, any other kind a date
 * adapter, each wired to the fragment's onRecordClick.
 */
package app.library.records

import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment
import app.challenge.ui.RecordDateAdapter
import app.challenge.ui.RecordThumbnailAdapter

class AdapterFactory(
    private val fragment: ChallengeRecordListFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke() = when (kind) {
        0 -> RecordThumbnailAdapter(fragment::onRecordClick)
        else -> RecordDateAdapter(fragment::onRecordClick)
    }
}
