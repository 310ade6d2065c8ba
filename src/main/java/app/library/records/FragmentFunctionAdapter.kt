/*
 * Wraps a fragment callback as a one-argument function chosen by kind: kinds 0 and 1 cast the
 * argument to a View for onClick, any other kind casts it to a record for onRecordClick.
 */
package app.library.records

import android.view.View
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment

class FragmentFunctionAdapter(
    private val receiver: ChallengeRecordListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * An argument of the wrong type for the chosen kind throws ClassCastException at the cast.
     */
    override fun invoke(parameter: Any?) = when (kind) {
        0 -> receiver.onClick(parameter as View)
        1 -> receiver.onClick(parameter as View)
        2 -> receiver.onRecordClick(parameter as ChallengeRecord)
        else -> receiver.onRecordClick(parameter as ChallengeRecord)
    }
}
