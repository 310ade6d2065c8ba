package app.library.records

import app.fragment.ext.navigateTo
import app.screen.complete.ChallengeRecordArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment

/**
 * The library list's kind (12) of the merged runnable `com.applovin.exoplayer2.m.q_2`: after the
 * ad, open the tapped saved record in the detail screen.
 */
class RecordOpenTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        val fragment = target as ChallengeRecordListFragment
        val record = argument as ChallengeRecord
        fragment.navigateTo(R.id.challengeRecordDetailFragment, ChallengeRecordArgs(true, record.id, null).toBundle())
    }
}
