/*
 * Wraps the fragment's handleClick as a (View) -> Unit value so it can be passed wherever a click
 * callback is expected.
 */
package app.screen.complete

import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment

class RecordClickHandler(private val fragment: ChallengeRecordDetailFragment, val index: Int) : (android.view.View) -> Unit {
    override fun invoke(p1: android.view.View) {
        fragment.handleClick(p1)
    }
}
