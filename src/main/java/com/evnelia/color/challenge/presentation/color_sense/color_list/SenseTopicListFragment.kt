package com.evnelia.color.challenge.presentation.color_sense.color_list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.browse.SenseTopicClickHandler
import app.screen.browse.SenseTopicLevelsOpener
import app.screen.browse.SenseTopicListUpdater
import app.screen.browse.TopicAdapter
import app.screen.browse.TopicListClickAction
import app.screen.browse.TopicListViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.ImageListCompactBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.facebook.internal.i0_2
import com.veltelix.ads.NativeAdView
import image.setResourceImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar.ToolbarBinding
import ui.click.DebouncedClickListener
import androidx.viewbinding.ViewBindings
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.showAdWithFallback

/**
 * Colour-sense topics from `sense_topics_v2`, two a row. A tap logs the colour, runs the
 * "full_category" ad and opens the topic's levels (SenseTopicClickHandler, SenseTopicLevelsOpener);
 * back logs and returns home through "full_back_home" (TopicListClickAction 0).
 */
class SenseTopicListFragment : BaseBindingFragment<ImageListCompactBinding>() {

    val adapter = lazy { TopicAdapter(SenseTopicClickHandler(this)) }

    val viewModelLazy = viewModel<TopicListViewModel>()

    val screenName = "ColorSense_ListCategory"

    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun createBinding(): ImageListCompactBinding {
        val view = layoutInflater.inflate(R.layout.fragment_topic_list, null, false)
        var missingId = R.id.ad_barrier
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.ad_barrier) != null) {
            missingId = R.id.banner
            val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
            if (banner != null) {
                missingId = R.id.header_background
                val headerBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.header_background)
                if (headerBackground != null) {
                    missingId = R.id.native_ad
                    val nativeAd = ViewBindings.findChildViewById<NativeAdView>(view, R.id.native_ad)
                    if (nativeAd != null) {
                        missingId = R.id.rv_topics
                        val rvTopics = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_topics)
                        if (rvTopics != null) {
                            missingId = R.id.toolbar_wrapper
                            val toolbarWrapper = ViewBindings.findChildViewById<View>(view, R.id.toolbar_wrapper)
                            if (toolbarWrapper != null) {
                                return ImageListCompactBinding(
                                    headerBackground, banner, view as ConstraintLayout,
                                    rvTopics, nativeAd, ToolbarBinding.bind(toolbarWrapper)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewReady() {
        val viewModel = viewModelLazy.value
        @Suppress("UNCHECKED_CAST")
        collectOnViewLifecycle(viewModel.uiState) { SenseTopicListUpdater(this).invoke(it as List<SenseTopic>) }
        collectOnViewLifecycle(viewModel.events) { SenseTopicLevelsOpener(this).invoke(it as SenseTopic) }
    }

    override fun onWindowReady() {
        val binding = binding!!
        i0_2.s(binding.root, 15)
        binding.iconView.setResourceImage(R.drawable.primary_header)

        val color = resources.getColor(R.color.white500, null)
        binding.contentBinding.btnBack.setColorFilter(color)
        binding.contentBinding.titleView.setTextColor(color)
        binding.contentBinding.titleView.text = getString(R.string.feature_sense_name)

        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter.value
        binding.recycler.itemAnimator = DefaultItemAnimator()

        binding.contentBinding.btnBack.setOnClickListener(DebouncedClickListener { TopicListClickAction(this, 0).run() })
        addBackPressedAction(TopicListClickAction(this, 0))

        logFragmentEvent("osv_list_1colorsense", null)
        showAdWithFallback("banner_category", "native_category", binding.listContainer, binding.nativeAd)
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    companion object {
        @JvmField
        val staticInitMarker = 0
    }
}
