package app.ui.callbacks

import android.view.View
import app.screen.fill.TopicViewHolder
import com.evnelia.color.challenge.domain.model.FillTopic

/**
 * A row's click: hands the row's item to its holder's callback; kind says which row it is
 * (8: a fill topic row).
 */
class MultiCaseLambda(private val kind: Int, private val holder: Any, private val item: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> (holder as TopicViewHolder).onTopicClicked.invoke(item as FillTopic)
        }
    }
}
