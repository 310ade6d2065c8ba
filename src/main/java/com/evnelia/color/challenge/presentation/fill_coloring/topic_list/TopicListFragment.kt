/*
 * Shows fill-coloring topics in a two-column grid. Each list emitted by the ViewModel's uiState
 * replaces the TopicAdapter's contents. Each FillTopic from its events flow is handed to
 * TopicClickLambda. Taps on adapter items go through TopicClickReference, which is bound to this
 * fragment. The header, toolbar colours, ad slots and screen analytics are set up when the window
 * is ready, and the RecyclerView's adapter is detached in onDestroyView.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.topic_list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import app.ui.binding.ImageListCompactBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showAdWithFallback
import image.setResourceImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import common.ToolbarBinding
import app.screen.fill.TopicAdapter
import app.screen.fill.TopicClickReference
import com.evnelia.color.challenge.domain.model.FillTopic
import app.screen.fill.TopicClickLambda
import app.screen.fill.TopicListViewModel

class TopicListFragment : BaseBindingFragment<ImageListCompactBinding>() {

    /**
     * The adapter is created on first use and is held by the fragment rather than the view, so it
     * outlives each view instance.
     */
    val adapter = lazy { TopicAdapter(TopicClickReference(this)) }

    val viewModel: TopicListViewModel by viewModel()

    val screenName = "Coloring_ListCategory"

    /**
     * The status bar and the navigation bar both use the primary colour resource, resolved without
     * a theme.
     */
    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun createBinding(): ImageListCompactBinding {
        val view = layoutInflater.inflate(R.layout.fragment_topic_list, null, false)
        // Looks up each required child view; the first one missing is reported by name.
        var missingId = R.id.ad_barrier
        // The barrier is only checked for presence and is not passed into the binding.
        if ((c_2.Z(R.id.ad_barrier, view) as Barrier?) != null) {
            missingId = R.id.banner
            val banner = c_2.Z(R.id.banner, view) as LinearLayout?
            if (banner != null) {
                missingId = R.id.header_background
                val headerBackground = c_2.Z(R.id.header_background, view) as ImageView?
                if (headerBackground != null) {
                    missingId = R.id.native_ad
                    val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView?
                    if (nativeAd != null) {
                        missingId = R.id.rv_topics
                        val rvTopics = c_2.Z(R.id.rv_topics, view) as RecyclerView?
                        if (rvTopics != null) {
                            missingId = R.id.toolbar_wrapper
                            val toolbarWrapper: View? = c_2.Z(R.id.toolbar_wrapper, view)
                            if (toolbarWrapper != null) {
                                val toolbar = ToolbarBinding.bind(toolbarWrapper)
                                // This constructor takes the header first and the root third, so
                                // the order differs from the lookup order above.
                                return ImageListCompactBinding(
                                    headerBackground, banner, view as ConstraintLayout,
                                    rvTopics, nativeAd, toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the last lookup attempted, which is the one that returned
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewReady() {
        collectFlowOnViewCreated(viewModel.uiState, ::handleState)
        collectFlowInScope(viewModel.events, ::handleEvent)
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)

        binding.headerBackground.setResourceImage(R.drawable.primary_header)

        // The same white tint is applied to the back icon and the title so both show against the
        // header image.
        val color = resources.getColor(R.color.white500, null)
        binding.toolbar.apply {
            btnBack.setColorFilter(color)
            titleView.setTextColor(color)
            titleView.text = getString(R.string.challenge)
        }
        // The span count of 2 gives two topics per row.
        val manager = GridLayoutManager(requireContext(), 2)
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter.value
        binding.recycler.itemAnimator = DefaultItemAnimator()
        // Back from the toolbar or from the system leaves directly, with no ad step in between.
        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener { popBackTo(null) })

        addBackPressedAction { popBackTo(null) }

        logFragmentEvent("osv_list_categories", null)

        // The first key is the banner placement and the second is the native placement, matching
        // the order of the containers that follow.
        showAdWithFallback(
            "banner_category",
            "native_category",
            binding.banner,
            binding.nativeAd
        )
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the fragment-held adapter stops referencing the
        // destroyed RecyclerView.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    private fun handleState(state: List<FillTopic>) {
        // Each emission hands the whole list to the adapter, not a change to it.
        adapter.value.submitList(state)
    }

    /**
     * This runs as a suspend call inside the collecting coroutine. A null event matches else and
     * returns without doing anything.
     */
    private suspend fun handleEvent(event: FillTopic?) {
        when (event) {
            is FillTopic -> {
                // A new TopicClickLambda bound to this fragment is built for each event.
                TopicClickLambda(this).invoke(event)
            }

            else -> return
        }
    }


}
