package app.screen.onboard

import app.config.RemoteConfigReader
import app.fragment.ext.navigateTo
import app.game.reset.ChallengePlayArgs
import app.screen.drawing.ChallengeDetailArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment

/**
 * The step run once the full_list ad is done: opens the tapped challenge, straight into play when
 * the preview is switched off (remove_preview), else its detail screen. (In the tree this step is
 * kind 7 of the merged com.applovin.exoplayer2.m.q_2, which does not build; ChallengeClickHandler
 * keeps its `DispatchRunnable(7, fragment, challenge)` spelling through an import alias.)
 */
class ChallengeOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: TopicChallengesFragment, private val challenge: FillChallenge) : Runnable {
    override fun run() {
        if (RemoteConfigReader.isDirectPlayEnabled()) {
            fragment.navigateTo(R.id.challengePlayFragment, ChallengePlayArgs(fragment.topicName, challenge, false).toBundle())
        } else {
            fragment.navigateTo(R.id.challengeDetailFragment, ChallengeDetailArgs(challenge, fragment.topicName).toBundle())
        }
    }
}
