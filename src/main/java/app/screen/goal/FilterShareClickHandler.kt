/*
 * Routes clicks from the share fragment by a fixed index. Index 3 takes a SharePlatform, shares
 * the loaded record's file and logs the click; any other index passes a View on to the fragment's
 * own onClick.
 */
package app.screen.goal

import android.view.View
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.viral.SharePlatform
import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.shareFile

internal class FilterShareClickHandler(
    private val f: FilterShareFragment,
    private val index: Int,
) {
    operator fun invoke(p: Any) {
        // Index 3 references onShareClick, every other index references onClickListener.
        when (index) {
            // The casts throw ClassCastException if the argument does not match the type its index
            // expects.
            3 -> onShareClick(p as SharePlatform)
            else -> onClick(p as View)
        }
    }
    fun onShareClick(platform: SharePlatform) {
        val record: ChallengeRecord? = f.shareViewModel.state.value
        // Nothing is shared while the record is unloaded or has no path, but the click event is
        // still logged.
        if (record != null) {
            val path = record.path
            if (path != null) {
                f.shareFile(path, false)
            }
        }
        f.logFragmentEvent("click_share_result", null)
    }
    fun onClick(v: View) {
        f.onClick(v)
    }
}
