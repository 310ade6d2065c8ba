/*
 * Handles a topic tap as a suspend function: it builds TopicChallengesFragmentArgs from the
 * topic's id and name, copies them into a Bundle under "topicId" and "topicName", and navigates
 * the fragment to topicChallengesFragment.
 */
package app.screen.fill

import android.os.Bundle
import app.fragment.ext.navigateTo
import app.screen.onboard.TopicChallengesFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment

class TopicClickLambda(private val fragment: TopicListFragment) : suspend (FillTopic) -> Unit {
override suspend operator fun invoke(topic: FillTopic) {
    val args = TopicChallengesFragmentArgs(
        topic.id,
        topic.name
    )
    // Only this Bundle reaches navigateTo; args serves just to carry the two values.
    val bundle = Bundle().apply {
        putString("topicId", args.topicId)
        putString("topicName", args.topicName)
    }
    fragment.navigateTo(R.id.topicChallengesFragment, bundle)

}
}
