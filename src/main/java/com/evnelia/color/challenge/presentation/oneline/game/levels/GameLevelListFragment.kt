/*
 * Shows the one-line game's level list and a play button for the current stage. The view model's
 * level flow fills the recycler adapter, and its stage flow both retitles the toolbar and is
 * passed to StageButtonUpdater. Play looks up the level whose id matches the current stage and
 * logs the click. It then shows an interstitial, and only after that navigates to the game with
 * both objects in a bundle. When a finished level returns a result under the shared request key,
 * the view model reloads and the result goes to PlayResultHandler. The open event is logged once
 * per fragment instance, and the screen view on every resume.
 */
package com.evnelia.color.challenge.presentation.oneline.game.levels

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.game.reset.PlayResultHandler
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.facebook.internal.i0_2
import app.ui.binding.GameLevelListBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.popBackTo
import app.oneline.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.work.ImageLoader
import app.screen.menu.BrainGymViewModel
import app.screen.menu.LevelListAdapter
import app.screen.menu.LevelListClickAdapter
import app.screen.menu.StageButtonUpdater
import app.screen.menu.SourceArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class GameLevelListFragment : BaseBindingFragment<GameLevelListBinding>() {

    val viewModel: BrainGymViewModel by viewModel()
    private val sourceViewModel: SourceArgs by navArgs()
    /**
     * Created lazily on first use and kept for the fragment's lifetime, so the same adapter
     * instance is reused if the view is recreated.
     */
    private val adapter: LevelListAdapter by lazy { LevelListAdapter(LevelListClickAdapter(this, 3)) }
    /**
     * The flag lives on the fragment rather than the view, so osv_list_levels fires once per
     * instance even when onWindowReady runs again after view recreation.
     */
    private val shouldLogOpen = AtomicBoolean(true)

    override fun getNavigationBarColor(): Int =
        resources.getColor(R.color.green, null)

    override fun getStatusBarColor(): Int =
        resources.getColor(R.color.green, null)

    override fun createBinding(): GameLevelListBinding {
        return GameLevelListBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        // Both collectors on stageStateFlow receive every stage: one sets the toolbar title and
        // the other updates the stage button.
        collectFlow(viewModel.uiState, ::submitList)
        collectFlow(viewModel.stageStateFlow, ::updateStage)
        collectFlow(viewModel.stageStateFlow, StageButtonUpdater(this))
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)

        ImageLoader.load(binding.headerBackground, R.drawable.header_oneline)

        val whiteColor = resources.getColor(R.color.white500, null)
        binding.toolbar.btnBack.setColorFilter(whiteColor)
        binding.toolbar.title.setTextColor(whiteColor)
        binding.toolbar.title.text = getString(R.string.one_line_stroke)
        // Loading starts here, and its results reach the screen only through the flows already
        // collected in onViewReady.
        viewModel.load()

        binding.rvLevels.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLevels.adapter = adapter
        // A system back press and the toolbar back button both pop, but only the button logs
        // click_back_list_levels.
        addBackPressedAction {
            popBackTo(null)
        }
        binding.btnPlay.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.btnQuestion.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        // Finishing a level reports under this key; a reload refreshes both the level list and the
        // current stage, and the bundle's fromEvent is logged.
        setFragmentResultListener("FROM_PLAY_REQUEST_KEY") { _, result ->
            handleLevelDone(result)
        }
        if (shouldLogOpen.get()) {
            shouldLogOpen.set(false)
            val from = sourceViewModel.from
            logEvent("osv_list_levels", mapOf("from" to from))
        }
        showNativeAd(binding.nativeAd, "native_play_1line")
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                popBackTo(null)
                logEvent("click_back_list_levels", null)
            }

            R.id.btn_play -> {
                // The stage's level field is matched against each level's id; if no level matches,
                // the click returns early with nothing logged and no navigation.
                viewModel.stageStateFlow.value.let { stage ->
                    val level =
                        viewModel.levelsState.value.firstOrNull { it.level.id == stage.level }
                            ?: return
                    logEvent(
                        "click_play_puzzle",
                        mapOf(
                            "puzzle_no" to stage.stage.toString(),
                            "level_no" to level.level.name
                        )
                    )
                    // Navigation is deferred into the interstitial callback, so the game opens
                    // only after the ad step has finished.
                    showInterstitialThen("full_play_1line") {
                        showGameLevel(level, stage)
                    }
                }
            }

            R.id.btn_question -> {
                navigateTo(R.id.onelineGameTutorialFragment, null)
            }
        }
    }

    private fun showGameLevel(level: BrainGymLevel, stage: BrainGymStage) {
        navigateTo(R.id.onelineGameFragment, bundleOf("level" to level, "stage" to stage))
    }

    private fun submitList(items: List<BrainGymLevel>) {
        adapter.submitList(items)
    }

    private fun handleLevelDone(result: Bundle) {
        viewModel.load()
        // The reload is requested first, so the lists refresh regardless of what the result
        // handler does with the bundle.
        PlayResultHandler(this, 1)("FROM_PLAY_REQUEST_KEY", result)
    }

    override fun onDestroyView() {
        // The lazy adapter outlives this view, so detaching it here releases the old RecyclerView
        // from the adapter.
        binding.rvLevels.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PlayLevel_ListLevels")
    }

    private fun updateStage(stage: BrainGymStage) {
        // The title becomes the brain gym label only when the stage reports done and levels are
        // loaded; otherwise the stage number fills the stage string, for example stage 4 gives the
        // stage text for 4.
        if (stage.isDone() && viewModel.levelsState.value.isNotEmpty()) {
            binding.toolbar.title.text = getString(R.string.brain_gym)
        } else {
            binding.toolbar.title.text = String.format(
                getString(R.string.stage).orEmpty(),
                stage.stage.toString()
            )
        }
    }
}
