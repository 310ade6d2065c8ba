/*
 * Lets the fragment's onClickListener be passed where a (View) -> Unit is expected.
 */
package sense.preview

import android.view.View
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment

// Forwards view clicks to SenseLevelPreviewFragment.onClickListener
class SenseLevelPreviewClickAdapter(
    private val receiver: SenseLevelPreviewFragment,
    private val kind: Int,
) : Function1<View, Unit> {

    @JvmName("onClick")
    fun onClick(view: View) {
        // Both branches call the same listener, so kind has no effect on the result.
        when (kind) {
            0 -> receiver.onClickListener(view)
            else -> receiver.onClickListener(view)
        }
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
