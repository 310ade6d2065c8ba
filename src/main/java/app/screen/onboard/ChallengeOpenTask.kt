package app.screen.onboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.config.RemoteConfigReader
import app.fragment.ext.navigateTo
import app.game.reset.ChallengePlayArgs
import app.screen.drawing.ChallengeDetailArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment

/**
 * The step run once the full_list ad is done: opens the tapped challenge, straight into play when
 * the preview is switched off (remove_preview), else its detail screen. Kind 7 of the merged
 * com.applovin.exoplayer2.m.q_2, which stays out of the build; ChallengeClickHandler keeps its
 * `DispatchRunnable(7, fragment, challenge)` spelling through an import alias.
 */
class ChallengeOpenTask(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
                target as TopicChallengesFragment
                argument as FillChallenge
                // The remote config flag picks the destination. Both routes pass the topic name
                // and the chosen challenge.
                if (RemoteConfigReader.isDirectPlayEnabled()) {
                    val topicName: String = target.topicName
                    FragmentExtensionsKt.navigateTo(
                        target,
                        R.id.challengePlayFragment,
                        ChallengePlayArgs(
                            topicName,
                            argument,
                            false
                        ).toBundle()
                    )
                } else {
                    FragmentExtensionsKt.navigateTo(
                        target,
                        R.id.challengeDetailFragment,
                        ChallengeDetailArgs(
                            argument,
                            target.topicName
                        ).toBundle()
                    )
                }
    }
}

/** The static-call form of navigateTo that the step's lines use. */
private object FragmentExtensionsKt {
    fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?) = fragment.navigateTo(actionId, args)
}
