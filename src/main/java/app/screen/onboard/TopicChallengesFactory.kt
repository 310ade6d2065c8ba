/*
 * Returns a value chosen by switchIndex: 0 builds a ChallengeAdapter whose clicks go to a
 * ChallengeClickHandler, 1 gives the topic name from the args, and any other index wraps the topic
 * id in Koin parameters.
 */
package app.screen.onboard

import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.parametersOf

class TopicChallengesFactory(
    private val fragment: TopicChallengesFragment,
    val switchIndex: Int
) : () -> Any, Lambda<Any>(0) {
    override fun invoke(): Any {

        when (switchIndex) {

            0 -> return ChallengeAdapter(ChallengeClickHandler(fragment))
            1 -> return fragment.args.value.topicName
            else -> {
                return parametersOf(
                    fragment.args.value.topicId
                )
            }
        }

    }
}
