/*
 * Shows the library as a two-column grid of either challenge records or viral filter entries,
 * chosen by the remote filter mode. onViewReady collects both view-model flows, and each flow
 * feeds its own adapter. Only the flow that matches the mode toggles the empty view, and
 * onWindowReady attaches that same adapter to the RecyclerView, so both checks must agree. Item
 * taps either route by filter type or run an open task behind an interstitial. The create button
 * starts record creation on the view model's scope, and analytics names also branch on the mode.
 */
package com.evnelia.color.challenge.presentation.library.challenge_record_list

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseBindingFragment as BaseFragment
import recordcoloring.FilterRecordColoringFragmentArgs
import app.library.records.RecordOpenTask
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import androidx.lifecycle.viewModelScope
import com.facebook.internal.i0_2
import app.config.RemoteConfigReader as AppConfig
import databinding.FragmentChallengeRecordListBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.collectLatestWhenStarted as collectFlowLatest
import app.fragment.ext.addBackPressedAction as handleBackPress
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView as logScreen
import app.fragment.ext.navigateTo as navigate
import app.fragment.ext.showInterstitialThen
import image.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filter.list.ViralFilterAdapter as FilterRecordAdapter
import app.challenge.ui.RecordThumbnailAdapter as RecordAdapter
import ui.click.DebouncedClickListener
import app.filter.FilterRecordOneLineFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import recordlist.ChallengeRecordListFragmentArgs
import app.library.records.TipsViewModel as ChallengeRecordListViewModel

class ChallengeRecordListFragment : BaseFragment<FragmentChallengeRecordListBinding>() {
    private val challengeViewModel: ChallengeRecordListViewModel by viewModel()
    /**
     * Built lazily on first use; its click callback casts the clicked item to ViralFilter and
     * hands it to navigateToFilterRecord.
     */
    private val videoAdapter by lazy { FilterRecordAdapter { navigateToFilterRecord(it as ViralFilter) } }
    private val defaultAdapter by lazy { RecordAdapter { onRecordClick(it) } }
    private val args: ChallengeRecordListFragmentArgs by navArgs()
    private val sharedDependency: SharedPreferences by inject()

    // register for activity result
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val screenName = "Library_ListVideos"

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.pink, null)

    override fun getStatusBarColor(): Int = resources.getColor(R.color.pink, null)

    override fun createBinding(): FragmentChallengeRecordListBinding =
        FragmentChallengeRecordListBinding.inflate(layoutInflater)

    override fun onViewReady() {
        // The empty view follows the flow whose adapter is shown for the current filter mode.
        collectFlow(challengeViewModel.records) { records ->
            defaultAdapter.submitList(records)
            // With filter mode off, an empty records list shows the empty view; in filter mode
            // this collector still updates defaultAdapter but leaves the empty view alone.
            if (AppConfig.isFilterMode().not()) binding!!.emptyView.isVisible = records.isEmpty()
        }
        collectFlowLatest(challengeViewModel.viralFilters) { filters ->
            videoAdapter.submitList(filters)
            // Mirrors the records collector: in filter mode, an empty filter list shows the empty
            // view.
            if (AppConfig.isFilterMode()) binding!!.emptyView.isVisible = filters.isEmpty()
        }
    }

    override fun onWindowReady() {
        binding!!.headerBackground.loadImage(R.drawable.header_library)
        i0_2.s(binding!!.root, 15)
        val white500 = resources.getColor(R.color.white500, null)
        binding!!.toolbarWrapper.run {
            btnBack.setColorFilter(white500)
            tvTitle.setTextColor(white500)
            tvTitle.text = getString(R.string.library)
        }

        // binding list record
        binding!!.rvRecords.apply {
            // Two columns, regardless of which adapter is attached below.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter =
                if (AppConfig.isFilterMode().not()) {
                    defaultAdapter
                } else {
                    videoAdapter
                }
        }

        // handle the device's back key
        handleBackPress { findNavController().popBackStack() }

        // Both buttons share onClick, which tells them apart by view id; the debounced wrapper
        // guards against repeated taps.
        binding!!.toolbarWrapper.btnBack.setOnClickListener(DebouncedClickListener { onClick(it) })
        binding!!.btnCreate.setOnClickListener(DebouncedClickListener { onClick(it) })

        if (AppConfig.isFilterMode().not()) {
            // Logged only outside filter mode; filter mode has no matching event here.
            logEvent("osv_list_lib", null)
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so the RecyclerView is detached
        // from them before the view is torn down; otherwise the adapter would keep a reference to
        // the old view.
        binding!!.rvRecords.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig.isFilterMode().not()) {
            // Runs on every resume, so returning from a record or filter screen logs the screen
            // view again.
            logScreen(screenName)
        } else {
            logScreen("PlayFilter_MyLibrary")
        }
    }

    /**
     * Picks the destination from the filter's runtime type and passes the whole ViralFilter as nav
     * args; any other FilterChallenge type makes the click a no-op.
     */
    fun navigateToFilterRecord(viralFilter: ViralFilter) {
        when (viralFilter.filter) {
            is FilterChallenge.ViralColoring -> {
                navigate(R.id.filterRecordColoringFragment, FilterRecordColoringFragmentArgs(viralFilter).toBundle())
            }

            is FilterChallenge.ViralOneLine -> {
                navigate(R.id.filterRecordOneLineFragment, FilterRecordOneLineFragmentArgs(viralFilter).toBundle())
            }

            else -> {}
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                // Unlike the device back key, the toolbar back button shows an interstitial first
                // and pops only inside its callback.
                showInterstitialThen("full_back_home") { findNavController().popBackStack() }
            }

            R.id.btn_create -> {
                val viewModel = challengeViewModel
                // Launched on the view model's scope with the IO dispatcher, so the work is tied
                // to the view model's lifetime rather than the view's.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.createRecord() }
                logEvent("click_create_my_lib", null)
            }

        }
    }

    fun onRecordClick(item: ChallengeRecord) {
        if (AppConfig.isFilterMode().not()) {
            logEvent("click_1_item_lib", null)
        } else {
            logEvent("click_available_video_lib", null)

        }
        // The record opens only through the interstitial path; the task receives this fragment and
        // the clicked item.
        showInterstitialThen("full_category", RecordOpenTask(12, this, item))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
