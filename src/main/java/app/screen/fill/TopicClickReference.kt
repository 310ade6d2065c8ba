/*
 * Handles a topic click given as an untyped argument. It casts the argument to FillTopic, logs an
 * analytics event for six known category names, and then always calls showFullCategoryAd with a
 * TopicOpenTask for that topic.
 */
package app.screen.fill

import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showFullCategoryAd
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment

class TopicClickReference(
    private val receiver: TopicListFragment
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException for null or for any value that is not a FillTopic.
        val topic = p1 as FillTopic

        // Lowercasing means "Anime" and "ANIME" both match "anime". Any other name logs nothing
        // but still goes on to the ad step.
        val key = topic.name.lowercase()
        when (key) {
            "anime" ->
                receiver.logFragmentEvent(
                    "click_anime_cat",
                    null
                )

            "cartoon" ->
                receiver.logFragmentEvent(
                    "click_cartoon_cat",
                    null
                )

            "logo" ->
                receiver.logFragmentEvent(
                    "click_logo_cat",
                    null
                )

            "basic" ->
                receiver.logFragmentEvent(
                    "click_basic_cat",
                    null
                )

            "fruit" ->
                receiver.logFragmentEvent(
                    "click_fruit_cat",
                    null
                )

            "drink" ->
                receiver.logFragmentEvent(
                    "click_drink_cat",
                    null
                )
        }

        // Runs for every topic, whether or not one of the branches above matched.
        receiver.showFullCategoryAd(
            TopicOpenTask(
                6,
                receiver,
                topic
            )
        )
        // Returns Unit to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
