package app.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.filter.ui2.FilterResultFragmentArgs
import app.fragment.ext.navigateTo
import app.lorvebex.LorveBexFragment
import app.lorvebex.RecordViewModel
import app.ui.binding.PagerBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import recordcoloring.FilterRecordColoringFragmentArgs
import java.io.Serializable

/**
 * The viral-filter steps of the merged com.applovin.exoplayer2.m.q_2 (kinds 8 to 11, its lines moved
 * here), whose other kinds are library internals. 8: list -> preview with the tapped filter; 9: preview "try now"
 * -> the record screen of the filter's type; 10: pager to the page the user is on (first run: the
 * given one); 11: record -> result with the take's path, the filter and the play-time bucket.
 */
class FilterNavigationTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                target as FilterListFragment
                argument as ViralFilter
                val bundle = Bundle()
                // These class checks are fixed for the build. If ViralFilter is neither Parcelable
                // nor Serializable, the exception is thrown before any navigation.
                if (Parcelable::class.java.isAssignableFrom(ViralFilter::class.java)) {
                    bundle.putParcelable("selectedFilter", argument as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViralFilter::class.java)) {
                    bundle.putSerializable("selectedFilter", argument as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ViralFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                FragmentExtensionsKt.navigateTo(
                    target,
                    R.id.filterPreviewFragment,
                    bundle
                )
            }

            9 -> {
                target as ViralFilter
                argument as FilterPreviewFragment
                val filter = target.filter
                // Only ViralColoring and ViralOneLine filters navigate; any other filter kind does
                // nothing.
                if (filter is FilterChallenge.ViralColoring) {
                    FragmentExtensionsKt.navigateTo(
                        argument,
                        R.id.filterRecordColoringFragment,
                        FilterRecordColoringFragmentArgs(
                            target
                        ).toBundle()
                    )
                } else if (filter is FilterChallenge.ViralOneLine) {
                    FragmentExtensionsKt.navigateTo(
                        argument,
                        R.id.filterRecordOneLineFragment,
                        FilterRecordOneLineFragmentArgs(
                            target
                        ).toBundle()
                    )
                }
            }

            10 -> {
                target as FilterPreviewFragment
                argument as Int
                // A currentPosition of -1 means no position is stored yet. The first run adopts
                // argument and stores it. Later runs restore the stored position and ignore
                // argument. binding!! throws if the binding is null.
                if (target.currentPosition == -1) {
                    target.currentPosition = argument
                    val fragmentFilterPreviewBinding = target.binding!!
                    (fragmentFilterPreviewBinding as PagerBinding).pager.b(
                        argument,
                        false
                    )
                } else {
                    val fragmentFilterPreviewBinding2 = target.binding!!
                    val viewPager = (fragmentFilterPreviewBinding2 as PagerBinding).pager
                    val currentPosition2: Int = target.currentPosition
                    viewPager.b(currentPosition2, false)
                }
            }

            11 -> {
                target as LorveBexFragment<*>
                argument as String
                val intValue = (target.viewModel.playSeconds.value as Number).toInt()
                // Upper bounds are inclusive: 3 gives "0s-3s", 4 gives "3s-5s" and 20 gives
                // "15s-20s". Negative values land in "0s-3s". Anything above 25, even 40, is
                // labelled "25s-30s".
                val str: String = if (intValue <= 3) {
                    "0s-3s"
                } else if (intValue <= 5) {
                    "3s-5s"
                } else if (intValue <= 10) {
                    "5s-10s"
                } else if (intValue <= 15) {
                    "10s-15s"
                } else if (intValue <= 20) {
                    "15s-20s"
                } else if (intValue <= 25) {
                    "20s-25s"
                } else {
                    "25s-30s"
                }
                val args = FilterResultFragmentArgs(
                    argument,
                    target.viralFilter,
                    str
                )
                // The bundle carries the three FilterResultFragmentArgs fields under the keys
                // "tempPath", "viralFilter" and "playTime".
                val bundle = Bundle()
                bundle.putString("tempPath", args.tempPath)
                if (Parcelable::class.java.isAssignableFrom(ViralFilter::class.java)) {
                    bundle.putParcelable("viralFilter", args.viralFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViralFilter::class.java)) {
                    bundle.putSerializable("viralFilter", args.viralFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ViralFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putString("playTime", args.playTime)
                FragmentExtensionsKt.navigateTo(
                    target,
                    R.id.filterResultFragment,
                    bundle
                )
            }
        }
    }
}

/** The static-call form of navigateTo that the steps' lines use. */
private object FragmentExtensionsKt {
    fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?) = fragment.navigateTo(actionId, args)
}

// The members under the names the steps' lines spell: ViewPager2's setCurrentItem, the record view
// model's elapsed seconds and the record screen's filter.
private fun ViewPager2.b(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)
private val RecordViewModel.playSeconds get() = elapsedSeconds
private val LorveBexFragment<*>.viralFilter get() = getFilter()
