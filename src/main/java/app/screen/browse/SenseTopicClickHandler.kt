/*
 * Reacts to a topic tap by logging an analytics event derived from the topic's name, then showing
 * a full-screen category ad that carries a task for opening that topic.
 */
package app.screen.browse

import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showFullCategoryAd
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment

class SenseTopicClickHandler(private val fragment: SenseTopicListFragment) : TopicClickHandler {
    override fun invoke(topic: SenseTopic) = fragment.run {
        // For example "Blue" lowercases to "blue" and logs "click_blue_color"; a name outside the
        // eight listed gives an empty event name, which is still logged.
        topic.name.lowercase().let { it.resolveEvent() }.also { logFragmentEvent(it, null) }
        showFullCategoryAd(SenseTopicOpenTask(5, this, topic))
    }

    private fun String.resolveEvent(): String = when (this) {
        "purple" -> "click_purple_color"
        "yellow" -> "click_yellow_color"
        "red" -> "click_red_color"
        "blue" -> "click_blue_color"
        "pink" -> "click_pink_color"
        "black" -> "click_black_color"
        "brown" -> "click_brown_color"
        "green" -> "click_green_color"
        else -> ""
    }
}
