/*
 * Shows a two-column grid of filters taken from FilterListViewModel's state flow, with a toolbar
 * back button, a library button and ad slots. onViewReady feeds every emitted list into a lazily
 * built adapter, while onWindowReady styles the toolbar, attaches the grid, wires the clicks and
 * requests the ads. Both button clicks go through handleClick, which picks an action by view id.
 * The adapter belongs to the fragment rather than the view, so it is detached from the
 * RecyclerView when the view is destroyed.
 */
package com.evnelia.color.challenge.presentation.filter.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.filter.list.FilterListViewModel
import app.filter.list.ViralFilterAdapter
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.filter.list.showFilterAds as showAdWithFallback
import app.filter.list.FilterListFunction
import app.ui.base.BaseBindingFragment
import app.ui.binding.RelativeListBinding
import ui.click.DebouncedClickListener
import app.util.applyWindowInsets
import image.loadImage
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterListFragment : BaseBindingFragment<RelativeListBinding>() {

    /**
     * Obtained through Koin's viewModel delegate; its stateFlow is the only source of the grid's
     * contents.
     */
    private val viewModel: FilterListViewModel by viewModel()

    val adapter: ViralFilterAdapter by lazy {
        // Item clicks from the adapter open the filter's preview (FilterListFunction kind 0).
        ViralFilterAdapter(FilterListFunction(this, 0))
    }

    override fun getNavigationBarColor() = resources.getColor(R.color.pink, null)
    override fun getStatusBarColor() = resources.getColor(R.color.pink, null)


    override fun createBinding() = inflateRelativeListBinding(layoutInflater)


    override fun onViewReady() {
        // Each list the flow emits replaces the adapter's contents through submitList; nothing is
        // filtered or sorted here.
        collectFlowOnViewCreated(viewModel.stateFlow) { filters ->
            adapter.submitList(filters)
        }
    }

    override fun onWindowReady() {
        binding.root.applyWindowInsets(15)
        binding.toolbarWrapper.btnBack.setColorFilter(
            resources.getColor(R.color.white500, null)
        )
        binding.toolbarWrapper.title.apply {
            setTextColor(resources.getColor(R.color.white500, null))
            text = getString(R.string.play_quiz_filter)
        }

        binding.headerBackground.loadImage(R.drawable.header_library)

        // The grid uses two columns, so filters appear in pairs on each row.
        GridLayoutManager(requireContext(), 2).also {
            binding.rvRecords.layoutManager = it
        }
        binding.rvRecords.adapter = adapter

        // System back only pops the stack, while the toolbar back button also logs
        // click_back_trending_filter.
        addBackPressedAction { popBackTo(null) }

        binding.toolbarWrapper.btnBack.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.btnLibrary.setOnClickListener(DebouncedClickListener { handleClick(it) })

        logEvent("osv_trending_filter", null)

        // Passes a native placement and a banner placement, each with its container view; the
        // banner placement is the same string the preview screen uses.
        showAdWithFallback(
            nativePlacement = "native_cate_filter",
            adLayout = binding.nativeAd,
            bannerPlacement = "banner_list_filter",
            bannerViewLayout = binding.banner,
        )
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here before the RecyclerView is
        // destroyed.
        binding.rvRecords.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PlayFilter_ListVideos")
    }

    /**
     * Any view id other than the two buttons falls through the when and does nothing.
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackPressClicked()
            R.id.btn_library -> onLibraryClicked()
        }
    }

    private fun onLibraryClicked() {
        logEvent("click_my_library_trending_list", null)
        // The record list receives from = list_videos in its arguments.
        val bundle = Bundle().apply { putString("from", "list_videos") }
        navigateTo(R.id.challengeRecordListFragment, bundle)
    }

    private fun onBackPressClicked() {
        popBackTo(null)
        logEvent("click_back_trending_filter", null)
    }
}
