package com.evnelia.color.challenge.presentation.color_sense.color_level

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import app.ui.binding.ImageListCompactBinding
import color.sense.ui.LevelClickHandler
import color.sense.ui.SenseLevelAdapter
import color.sense.ui.SenseLevelClickRunnable
import color.sense.ui.SenseTopicLevelsFragmentArgs
import color.sense.ui.SenseTopicViewModel
import color.sense.ui.TopicLevelsRunnable
import color.sense.ui.TopicLoadJob
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.SenseTopicType
import com.evnelia.color.challenge.presentation.color_sense.SenseListScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.showLevelDialog
import app.fragment.ext.showRewardedAdWithProgress

/**
 * The levels of one colour-sense topic (arg topicId), two a row, each a grid preview in the level
 * colour with a lock. An open level opens its preview, or play when `remove_preview` is set
 * (SenseLevelClickRunnable 0); a locked one offers the unlock dialog, whose "watch ad" runs the
 * rewarded ad and then LevelClickJob (SenseLevelClickRunnable 1). Back pops (TopicLevelsRunnable 1).
 */
class SenseTopicLevelsFragment : BaseBindingFragment<ImageListCompactBinding>() {

    private val args by navArgs<SenseTopicLevelsFragmentArgs>()

    val viewModel: SenseTopicViewModel by viewModel { parametersOf(args.topicId) }

    private val adapter by lazy {
        SenseLevelAdapter(object : LevelClickHandler {
            override fun invoke(level: SenseLevel) = onLevelClick(level)
        })
    }

    val screenName = "ColorSense_ListLevels"

    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun createBinding(): ImageListCompactBinding = SenseListScreen.inflate(layoutInflater)

    override fun onViewReady() {
        collectOnViewLifecycle(viewModel.topicState) { topic ->
            val type = SenseTopicType.getByName(topic.name)
            binding.contentBinding.title.text = if (type != null) getString(type.title) else topic.name
        }
        @Suppress("UNCHECKED_CAST")
        collectOnViewLifecycle(viewModel.levelsState) { adapter.submitList(it as List<Any>) }
    }

    override fun onWindowReady() {
        SenseListScreen.setUp(
            this, binding, adapter,
            Runnable { q() }, TopicLevelsRunnable(this, 1),
            "osv_list_levels_1colorsense", "banner_list"
        )
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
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
            { showRewardedAdWithProgress(SenseLevelClickRunnable(this, level, 1)) },
            { if (previousLevel != null) SenseLevelClickRunnable(this, previousLevel, 0).run() },
            { logFragmentEvent("click_cancel_1colorsense", hashMapOf("level_no" to levelName)) }
        )
    }

    companion object {
        @JvmField
        val INITIAL_COUNT = 0
    }
}
