/*
 * Lets the user page through filters one screen at a time and start the one on screen after a
 * permission check and an interstitial. Filters from FilterPreviewViewModel's flow go to
 * FilterListAdInserter, while the pager adapter is created in onWindowReady. Logging and starting
 * both read the shown page from vpVideos.currentItem through getFilterAt. That method returns a
 * default ViralFilter when there is no adapter or no such index. A stored flag makes the swipe
 * guide appear only while it is unset.
 */
package com.evnelia.color.challenge.presentation.filter.preview

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.data.prefs.AppPreferences
import app.data.prefs.PermissionChecker
import app.filter.ui.FilterPagerAdapter
import app.filter.ui.FilterPreviewFragmentArgs
import app.filter.ui.FilterPreviewViewModel
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.filter.list.showFilterAds as showAdWithFallback
import app.fragment.ext.showInterstitialThen
import app.ui.base.BaseBindingFragment
import app.ui.binding.PagerBinding
import app.screen.drawing.ChallengeViewModel
import ui.click.DebouncedClickListener
import app.util.applyWindowInsets
import app.fragment.ext.gone as hide
import app.fragment.ext.visible as show
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import app.filter.FilterNavigationTask
import app.filter.ui.FilterListAdInserter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterPreviewFragment : BaseBindingFragment<PagerBinding>() {

    private val videoViewModel: FilterPreviewViewModel by viewModel()
    /**
     * Holds the navigation arguments supplied through navArgs; currentFilter reads selectedFilter
     * from it.
     */
    private val previewViewModel: FilterPreviewFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this instance is shared with the activity's other fragments.
     * Being lazy, it calls requireActivity only on first use.
     */
    private val viewModel: ChallengeViewModel by lazy {
        ViewModelProvider(requireActivity())[ChallengeViewModel::class.java]
    }

    /**
     * Null until onWindowReady builds it, so readers access it null-safely.
     */
    private var previewAdapter: FilterPagerAdapter? = null

    private val permissionHelper: PermissionChecker by inject()

    private val preferences: AppPreferences by inject()

    /**
     * Stays -1 until the pager reports its first selected page.
     */
    var currentPosition = -1

    /** The filter tapped in the list, the page the pager opens on. */
    val currentFilter = lazy { previewViewModel.selectedFilter }

    val adapter get() = previewAdapter

    fun scrollToPosition(position: Int) = FilterNavigationTask(10, this, position).run()

    /**
     * Registered as a field initializer because AndroidX requires this before the fragment starts.
     * tryNow runs only if every permission was granted, and an empty result map also counts as
     * granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            tryNow()
        }
    }

    override fun createBinding() = inflatePagerBinding(layoutInflater)


    override fun onViewReady() {
        // A new FilterListAdInserter is built and run for each emitted list.
        collectFlowOnViewCreated(videoViewModel.filterFlow) { filters ->
            FilterListAdInserter(filters, this).run()
        }
    }

    override fun onWindowReady() {
        binding.root.applyWindowInsets(15)
        binding.toolbar.btnBack.setColorFilter(
            resources.getColor(R.color.white500, null)
        )

        previewAdapter = FilterPagerAdapter(this)
        binding.vpVideos.apply {
            adapter = previewAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })

       // The flag defaults to true and is set to false as soon as the guide is shown, so later
       // reads hide the guide.
       if(preferences.prefs.sharedPreferences.getBoolean("first_viral_preview", true)){
           binding.swipeGuideAnim.show()
           preferences.prefs.put("first_viral_preview", false)
       }else{
           binding.swipeGuideAnim.hide()
       }



        // Unlike the list screen, system back here also logs the current video name.
        addBackPressedAction { onBackClicked() }

        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.btnTry.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.swipeGuideAnim.setOnClickListener { handleClick(it) }

        showAdWithFallback(
            nativePlacement = "native_list_filter",
            adLayout = binding.nativeAdView,
            bannerPlacement = "banner_list_filter",
            bannerViewLayout = binding.banner
        )
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PlayFilter_PreviewVideo")
    }

    fun getFilterAt(index: Int): ViralFilter {
        // Returns ViralFilter() when the adapter is null or the index is out of range, for example
        // index 5 with 3 filters.
        return previewAdapter?.filters?.toList()?.getOrNull(index) ?: ViralFilter()
    }

    fun onBackClicked() {
        popBackTo(null)
        logEvent(
            "click_back_detailed_video", mapOf(
                "video_name" to getFilterAt(binding.vpVideos.currentItem).name
            )
        )
    }

    fun tryNow(){
        // The filter is captured before the interstitial, so the one started is the page shown at
        // tap time.
        val filter = getFilterAt(binding.vpVideos.currentItem)
        showInterstitialThen(key = "full_trynow") {
            FilterNavigationTask(9, filter, this@FilterPreviewFragment).run()
        }
    }

    fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackClicked()
            R.id.btn_try -> {
                if (permissionHelper.hasRequiredPermissions()) {
                    tryNow()
                } else {
                    permissionLauncher.launch(permissionHelper.getRequiredPermissions())
                }
                // This runs after either branch, so the click is logged even if permission is
                // later denied.
                logEvent(
                    "click_try_now_video", mapOf(
                        "video_name" to getFilterAt(binding.vpVideos.currentItem).name
                    )
                )
            }
            R.id.swipe_guide_anim -> binding.swipeGuideAnim.hide()
        }
    }
}
