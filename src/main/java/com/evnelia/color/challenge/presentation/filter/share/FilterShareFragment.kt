/*
 * Shows the share screen for one challenge record. The record id comes from navigation arguments
 * and is handed to the view model through Koin. Once the view is ready, each state the view model
 * emits is passed to SharePreviewLoader. The binding is built by hand from the inflated layout.
 * onWindowReady fills a four-column grid with every SharePlatform entry, routes the back, library
 * and all buttons through one onClick, logs the screen event and requests a native ad. The toolbar
 * back button, the all button and system back all pop to the filter list.
 */
package com.evnelia.color.challenge.presentation.filter.share

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.SharePlatform
import com.facebook.internal.i0_2
import common.LayoutToolbarBinding
import databinding.FragmentFilterShareBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import filtershare.FilterShareFragmentArgs
import app.screen.goal.FilterShareViewModel
import app.screen.goal.FilterShareClickHandler
import app.screen.goal.SharePreviewLoader
import filtershare.SharePlatformAdapter
import ui.click.DebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilterShareFragment : BaseBindingFragment<FragmentFilterShareBinding>() {

    private val args by navArgs<FilterShareFragmentArgs>()
    /**
     * Lazy, so navArgs is read only on first use, which happens when the view model is first
     * resolved.
     */
    private val recordId by lazy {
        args.recordId
    }
    /**
     * The Koin parameter reads recordId from the nav args, so the view model must not be resolved
     * before the fragment's arguments are set.
     */
    val shareViewModel by viewModel<FilterShareViewModel> { parametersOf(recordId) }
    /**
     * Lazy on the fragment instance, so one adapter lives across view recreations; onDestroyView
     * detaches it from the RecyclerView but keeps the instance.
     */
    val shareAdapter by lazy {
        // A tapped platform shares the loaded record's video through FilterShareClickHandler.
        SharePlatformAdapter { FilterShareClickHandler(this, 3)(it) }
    }

    /**
     * Dispatches the debounced clicks by view id, and any other id does nothing. Back and all both
     * pop to the filter list, but only the all button logs an event, after popping.
     */
    fun onClick(view: View) {
        val backDestination = R.id.filterListFragment
        when (view.id) {
            R.id.btn_back -> {
                popBackTo(backDestination)
            }

            R.id.btn_all -> {
                popBackTo(backDestination)
                logFragmentEvent("click_all_challenge_share_result", null)
            }

            R.id.btn_library -> {
                // The library screen receives "from" = "share_result" in its arguments.
                val bundle = Bundle()
                bundle.putString("from", "share_result")
                navigateTo(R.id.challengeRecordListFragment, bundle)
                logFragmentEvent("click_my_library_share_result", null)
            }
        }
    }

    /**
     * Inflated with no parent. The root must be a ConstraintLayout, or the cast in the return
     * throws ClassCastException.
     */
    override fun createBinding(): FragmentFilterShareBinding {
        val view = layoutInflater.inflate(R.layout.fragment_filter_share, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btn_all
        val btnAll = c_2.Z(R.id.btn_all, view) as TextView?
        if (btnAll != null) {
            missingId = R.id.btn_library
            val btnLibrary = c_2.Z(R.id.btn_library, view) as ImageView?
            if (btnLibrary != null) {
                missingId = R.id.iv_preview
                val ivPreview = c_2.Z(R.id.iv_preview, view) as ImageView?
                if (ivPreview != null) {
                    missingId = R.id.native_ad
                    val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView?
                    if (nativeAd != null) {
                        missingId = R.id.rv_shares
                        val rvShares = c_2.Z(R.id.rv_shares, view) as RecyclerView?
                        if (rvShares != null) {
                            missingId = R.id.toolbar
                            val toolbarView = c_2.Z(R.id.toolbar, view)
                            if (toolbarView != null) {
                                val toolbar = LayoutToolbarBinding.bind(toolbarView)
                                missingId = R.id.tv_share_with_friends
                                // tv_share_with_friends must be present, but it is not stored in
                                // the binding.
                                if ((c_2.Z(R.id.tv_share_with_friends, view) as TextView?) != null) {
                                    return FragmentFilterShareBinding(
                                        view as ConstraintLayout,
                                        btnAll,
                                        btnLibrary,
                                        ivPreview,
                                        nativeAd,
                                        rvShares,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if iv_preview is absent,
        // missingId was last set to R.id.iv_preview, so that resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewReady() {
        // Each emitted state goes to a new SharePreviewLoader bound to this fragment.
        collectFlowOnViewCreated(shareViewModel.state) {
            SharePreviewLoader(this).create(it)
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        binding.toolbar.titleText.text = getString(R.string.share)
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvShares.layoutManager = layoutManager
        binding.rvShares.adapter = shareAdapter
        // entries lists the platforms in declaration order, so that is the grid order.
        shareAdapter.setItems(SharePlatform.entries)
        // System back returns to the filter list, as the back button does.
        addBackPressedAction {
            popBackTo(R.id.filterListFragment)
        }
        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener { onClick(it) })
        binding.btnLibrary.setOnClickListener(DebouncedClickListener { onClick(it) })
        binding.btnAll.setOnClickListener(DebouncedClickListener { onClick(it) })
        logFragmentEvent("osv_share_result", null)
        showNativeAd(binding.nativeAd, "native_share")
    }

    override fun onDestroyView() {
        // Detaches the long-lived lazy adapter so that it no longer references the destroyed
        // view's RecyclerView.
        binding.rvShares.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, while the osv event in onWindowReady is logged once per view
        // setup.
        logScreenView("PlayFilter_ShareResult")
    }
}
