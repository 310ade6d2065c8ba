package app.library.records

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.ext.navigateTo
import app.screen.complete.ChallengeRecordArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment

/**
 * After the ad, open the tapped saved record in the detail screen. Kind 12 of the merged runnable
 * `com.applovin.exoplayer2.m.q_2` (its lines, moved here), whose other kinds are library internals.
 */
class RecordOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
                target as ChallengeRecordListFragment
                argument as ChallengeRecord
                FragmentExtensionsKt.navigateTo(
                    target,
                    R.id.challengeRecordDetailFragment,
                    ChallengeRecordArgs(
                        true,
                        argument.id,
                        null
                    ).toBundle()
                )
    }
}

/** The static-call form of navigateTo that the step's lines use. */
private object FragmentExtensionsKt {
    fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?) = fragment.navigateTo(actionId, args)
}
