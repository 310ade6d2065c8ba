package rating

import android.view.ViewGroup
import com.bg.common.rate.ApplicationRatingBar
import com.bg.common.rate.EmojiRatingBar

/**
 * Makes the children of a rating row tappable: tapping the n-th child rates n. Kind 1 (stars)
 * selects every child up to the tapped one, kind 0 (emoji) only the tapped one. The rating goes to
 * the host bar's `rating` and its onRateListener.
 */
class RatingGroupController(private val group: ViewGroup?, private val kind: Int) {
    var ratingListener: Any? = null

    init {
        for (index in 0 until (group?.childCount ?: 0)) {
            group!!.getChildAt(index).setOnClickListener { select(index) }
        }
    }

    private fun select(index: Int) {
        for (i in 0 until group!!.childCount) {
            group.getChildAt(i).isSelected = if (kind == 1) i <= index else i == index
        }
        val rating = index + 1f
        when (val host = ratingListener) {
            is ApplicationRatingBar -> {
                host.rating = rating
                host.onRateListener?.invoke(rating)
            }
            is EmojiRatingBar -> {
                host.rating = rating
                host.onRateListener?.invoke(rating)
            }
        }
    }
}
