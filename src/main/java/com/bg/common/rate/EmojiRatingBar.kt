/*
 * Inflates the emoj_rate_group layout into this LinearLayout and registers itself as
 * ratingListener of a RatingGroupController over llCustomRating with argument 0, where the star
 * variant passes 1; rating starts at 0.
 */
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import rating.EmojiRatingHost
import rating.RatingGroupController

class EmojiRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0),
    EmojiRatingHost {
    var onRateListener: ((Float) -> Unit)? = null
    var rating = 0f

    init {
        inflate(context, R.layout.emoj_rate_group, this)
        RatingGroupController(findViewById<ViewGroup>(R.id.llCustomRating), 0).ratingListener = this
    }
}
