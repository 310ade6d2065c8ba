package app.filter

import android.os.Bundle
import app.fragment.ext.navigateTo
import app.lorvebex.LorveBexFragment
import app.ui.binding.PagerBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import recordcoloring.FilterRecordColoringFragmentArgs

/**
 * The viral-filter steps of the merged com.applovin.exoplayer2.m.q_2 (kinds 8 to 11), which does
 * not build; callers keep their `q_2(kind, target, argument)` spelling through an import alias.
 * 8: list -> preview with the tapped filter; 9: preview "try now" -> the record screen of the
 * filter's type; 10: pager to the tapped filter (or the page the user is on); 11: record -> result
 * with the take's path, the filter and the play-time bucket.
 */
class FilterNavigationTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as FilterListFragment).navigateTo(
                R.id.filterPreviewFragment,
                Bundle().apply { putParcelable("selectedFilter", argument as ViralFilter) }
            )

            9 -> {
                val filter = target as ViralFilter
                val fragment = argument as FilterPreviewFragment
                when (filter.filter) {
                    is FilterChallenge.ViralColoring -> fragment.navigateTo(
                        R.id.filterRecordColoringFragment, FilterRecordColoringFragmentArgs(filter).toBundle()
                    )
                    is FilterChallenge.ViralOneLine -> fragment.navigateTo(
                        R.id.filterRecordOneLineFragment, FilterRecordOneLineFragmentArgs(filter).toBundle()
                    )
                }
            }

            10 -> {
                val fragment = target as FilterPreviewFragment
                if (fragment.currentPosition == -1) fragment.currentPosition = argument as Int
                (fragment.binding as PagerBinding).pager.setCurrentItem(fragment.currentPosition, false)
            }

            11 -> {
                val fragment = target as LorveBexFragment<*>
                val seconds = fragment.viewModel.elapsedSeconds.value
                val playTime = when {
                    seconds <= 3 -> "0s-3s"
                    seconds <= 5 -> "3s-5s"
                    seconds <= 10 -> "5s-10s"
                    seconds <= 15 -> "10s-15s"
                    seconds <= 20 -> "15s-20s"
                    seconds <= 25 -> "20s-25s"
                    else -> "25s-30s"
                }
                fragment.navigateTo(R.id.filterResultFragment, Bundle().apply {
                    putString("tempPath", argument as String)
                    putParcelable("viralFilter", fragment.getFilter())
                    putString("playTime", playTime)
                })
            }
        }
    }
}
