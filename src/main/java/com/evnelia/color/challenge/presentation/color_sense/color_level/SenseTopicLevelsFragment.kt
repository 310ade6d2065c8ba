package com.evnelia.color.challenge.presentation.color_sense.color_level

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lambda.DispatchLambda
import app.ui.base.BaseBindingFragment
import app.ui.binding.ImageListCompactBinding
import color.sense.ui.SenseLevelAdapter
import color.sense.ui.SenseLevelClickRunnable
import color.sense.ui.SenseTopicLevelsFragmentArgs
import color.sense.ui.SenseTopicViewModel
import color.sense.ui.TopicLevelsRunnable
import color.sense.ui.TopicLoadJob
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.SenseTopicType
import com.facebook.internal.i0_2
import com.veltelix.ads.NativeAdView
import image.setResourceImage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toolbar.ToolbarBinding
import ui.click.DebouncedClickListener
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.showAdWithFallback
import app.fragment.ext.showLevelDialog

/**
 * The levels of one colour-sense topic (arg topicId), two a row, each a grid preview in the level
 * colour with a lock. An open level opens its preview, or play when `remove_preview` is set
 * (SenseLevelClickRunnable 0); a locked one offers the unlock dialog, whose "watch ad" runs the
 * rewarded ad and then LevelClickJob (SenseLevelClickRunnable 1). Back pops (TopicLevelsRunnable 1).
 */
class SenseTopicLevelsFragment : BaseBindingFragment<ImageListCompactBinding>() {

    private val args by navArgs<SenseTopicLevelsFragmentArgs>()

    val viewModel: SenseTopicViewModel by viewModel { parametersOf(args.topicId) }

    private val adapter by lazy { SenseLevelAdapter { level: SenseLevel -> onLevelClick(level) } }

    val screenName = "ColorSense_ListLevels"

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
        collectOnViewLifecycle(viewModel.topicState) { topic ->
            val type = SenseTopicType.getByName(topic.name)
            binding!!.contentBinding.titleView.text = if (type != null) getString(type.title) else topic.name
        }
        collectOnViewLifecycle(viewModel.levelsState) { adapter.submitList(it) }
    }

    override fun onWindowReady() {
        val binding = binding!!
        i0_2.s(binding.root, 15)
        binding.iconView.setResourceImage(R.drawable.primary_header)

        val color = resources.getColor(R.color.white500, null)
        binding.contentBinding.btnBack.setColorFilter(color)
        binding.contentBinding.titleView.setTextColor(color)

        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter

        binding.contentBinding.btnBack.setOnClickListener(DebouncedClickListener { q() })
        addBackPressedAction(TopicLevelsRunnable(this, 1))

        logFragmentEvent("osv_list_levels_1colorsense", null)
        showAdWithFallback("banner_list", "native_category", binding.listContainer, binding.nativeAd)
    }

    override fun onResume() {
        super.onResume()
        // A level passed in play unlocks the next one; the list shows it on return.
        TopicLevelsRunnable(this, 0).run()
        logScreenView(screenName)
    }

    /** The toolbar's back button: leaves for the topic list. */
    fun q() {
        logFragmentEvent("click_back_levels_1colorsense", null)
        TopicLevelsRunnable(this, 1).run()
    }

    /** Reloads the topic's levels with their unlock state. */
    fun refreshLevels() {
        viewModel.viewModelScope.launch { TopicLoadJob(viewModel, viewModel.topicState.value.id.ifEmpty { args.topicId.orEmpty() }, null).invoke(this) }
    }

    private fun onLevelClick(level: SenseLevel) {
        val levelName = getString(R.string.level_fmt, level.id)
        logFragmentEvent("click_choose_level_1colorsense", hashMapOf("level_no" to levelName))
        if (level.unlock) {
            SenseLevelClickRunnable(this, level, 0).run()
            return
        }
        // The dialog offers the last open level before the first locked one.
        val previousLevel = viewModel.levelsState.value.lastOrNull { it.unlock && it.id < level.id }
        showLevelDialog(
            previousLevel?.id ?: (level.id - 1),
            DispatchLambda(3, this, level),
            { if (previousLevel != null) SenseLevelClickRunnable(this, previousLevel, 0).run() },
            { logFragmentEvent("click_cancel_1colorsense", hashMapOf("level_no" to levelName)) }
        )
    }

    companion object {
        @JvmField
        val INITIAL_COUNT = 0
    }
}
