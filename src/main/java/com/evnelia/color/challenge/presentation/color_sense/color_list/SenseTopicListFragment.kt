/*
 * Shows the colour-sense topics on the shared list screen, with `SenseListScreen` supplying the
 * binding and setup. `TopicListViewModel`'s `uiState` emissions go to `SenseTopicListUpdater`. Its
 * `events` emissions go to `SenseTopicLevelsOpener`, which opens a topic's levels. Taps on items
 * reach the view model side through `SenseTopicClickHandler` inside the adapter.
 */
package com.evnelia.color.challenge.presentation.color_sense.color_list

import androidx.recyclerview.widget.DefaultItemAnimator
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
import com.evnelia.color.challenge.presentation.color_sense.SenseListScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.logScreenView

/**
 * Colour-sense topics from `sense_topics_v2`, two a row. A tap logs the colour, runs the
 * "full_category" ad and opens the topic's levels (SenseTopicClickHandler, SenseTopicLevelsOpener);
 * back logs and returns home through "full_back_home" (TopicListClickAction 0).
 */
class SenseTopicListFragment : BaseBindingFragment<ImageListCompactBinding>() {

    /**
     * The adapter is held as a `Lazy` on the fragment, so one `TopicAdapter` outlives each view.
     * `onDestroyView` detaches it from the old `RecyclerView`.
     */
    val adapter = lazy { TopicAdapter(SenseTopicClickHandler(this)) }

    val viewModelLazy = viewModel<TopicListViewModel>()

    val screenName = "ColorSense_ListCategory"

    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun createBinding(): ImageListCompactBinding = SenseListScreen.inflate(layoutInflater)

    override fun onViewReady() {
        // The view model is resolved from Koin on this first `value` access.
        val viewModel = viewModelLazy.value
        // The cast assumes `uiState` emits a list of `SenseTopic`. Each item in `events` is
        // likewise cast to `SenseTopic`, and a different type throws.
        @Suppress("UNCHECKED_CAST")
        collectOnViewLifecycle(viewModel.uiState) { SenseTopicListUpdater(this).invoke(it as List<SenseTopic>) }
        collectOnViewLifecycle(viewModel.events) { SenseTopicLevelsOpener(this).invoke(it as SenseTopic) }
    }

    override fun onWindowReady() {
        val binding = binding
        binding.contentBinding.title.text = getString(R.string.feature_sense_name)
        // Both back paths get `TopicListClickAction(this, 0)`, so the toolbar button and system
        // back behave the same. The title is set just before, because `setUp` does not touch the
        // text.
        SenseListScreen.setUp(
            this, binding, adapter.value,
            TopicListClickAction(this, 0), TopicListClickAction(this, 0),
            "osv_list_1colorsense", "banner_category"
        )
        binding.recycler.itemAnimator = DefaultItemAnimator()
    }

    override fun onDestroyView() {
        // Setting the adapter to null before `super` lets the old `RecyclerView` drop its observer
        // on an adapter that lives as long as the fragment.
        binding.recycler.adapter = null
        super.onDestroyView()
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
