/*
 * Shows one stage of a one-line drawing puzzle and reacts to its outcome. During window setup it
 * reads the level and stage from the navigation arguments, fills the toolbar with progress
 * figures, sizes and loads the board, and registers itself as the board's callback. A failed
 * drawing triggers wrong-answer feedback. A completed drawing plays a firework animation, and when
 * that animation ends the view model advances the stage. Any event the view model emits afterwards
 * sends the screen back to the list, and each outcome is logged with the stage number and level
 * name.
 */
package com.evnelia.color.challenge.presentation.oneline.game.play

import android.animation.Animator

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentGamePlayBinding
import app.challenge.play.GamePlayFragmentArgs
import app.challenge.play.GamePlayViewModel
import app.challenge.play.ShowWrongFeedbackJob
import app.challenge.play.StageAdvanceJob
import app.challenge.play.returnToListAfterWin
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.oneline.logFragmentEvent
import app.fragment.ext.logScreenView
import app.oneline.setResultAndPop
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import ui.click.DebouncedClickListener

import androidx.core.os.bundleOf
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.Level
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.facebook.internal.i0_2

import color.widget.TileCallback

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GamePlayFragment : BaseBindingFragment<FragmentGamePlayBinding>(), TileCallback,
    Animator.AnimatorListener {

    val args: GamePlayFragmentArgs by navArgs()
    /**
     * Both values are read lazily from the navigation arguments, and the view model below receives
     * brainLevel as its factory parameter.
     */
    val brainLevel: BrainGymLevel by lazy { args.level }
    val brainStage: BrainGymStage by lazy { args.stage }
    val viewModel: GamePlayViewModel by viewModel { parametersOf(brainLevel) }

    override fun createBinding() = FragmentGamePlayBinding.bind(layoutInflater.inflate(R.layout.fragment_game_play, null, false))

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        var finishedProgress = 0
        // 1-based position of the current stage within the level
        var stageIndex = 0
        brainLevel.stages.forEachIndexed { index, stage ->
            if (stage.completed) {
                finishedProgress++
            }
            if (stage.stage == brainStage.stage) {
                stageIndex = index + 1
            }
        }
        val current = brainLevel.level
        // The next level by enum order, or null for the last entry; in that case labelTwo keeps
        // whatever text the layout gave it.
        val next =
            if (current.ordinal < Level.entries.size - 1) Level.entries[current.ordinal + 1] else null
        binding.toolbar.labelOne.text = getString(current.title)
        next?.let { binding.toolbar.labelTwo.text = getString(it.title) }
        // Share of completed stages as a truncated integer percent, so 2 of 3 completed gives
        // 66.66, shown as 66. An empty stage list gives NaN, which toInt turns into 0.
        val percentage =
            (finishedProgress / brainLevel.stages.size.toFloat() * 100).toInt()
        binding.toolbar.labelThree.text = percentage.toString()

        if (finishedProgress == 0) {
            binding.toolbar.dividerOne.setBackgroundResource(R.drawable.ic_brain_grey)
        } else {
            binding.toolbar.dividerOne.setBackgroundResource(R.drawable.progress_brain)
            // Drawable levels run from 0 to 10000, so the percent is scaled by 100 and 66 becomes
            // 6600.
            binding.toolbar.dividerOne.background.level = percentage * 100
        }
        // This bar shows the stage's position rather than completion, so stage 3 of 4 gives 0.75 *
        // 10000 = 7500. If no stage matches, stageIndex stays 0 and the bar is empty.
        binding.toolbar.dividerTwo.background.level =
            (stageIndex / brainLevel.stages.size.toFloat() * 10000).toInt()
        binding.tvChallenge.text = getString(R.string.challenge_number_format, brainStage.stage)
        setupBoard()
        binding.onelineView.setListener(this)
        // The system back action and the toolbar image both route through onBackClicked, so the
        // result and the logged event are the same either way.
        addBackPressedAction { onBackClicked() }
        binding.toolbar.image.setOnClickListener(DebouncedClickListener { onBackClicked() })
        logFragmentEvent(
            "osv_detailed_puzzle",
            mapOf(
                "puzzle_no" to brainStage.stage.toString(),
                "level_no" to brainLevel.level.name
            )
        )
        showNativeAd(binding.nativeAd, "native_play_challenge")
    }

    override fun onViewReady() {
        // Any emitted event leaves the screen a second later; its value is ignored.
        collectFlowInScope(viewModel.eventFlow) {
            returnToListAfterWin()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PlayLevel_PlayChallenge")
    }

    fun onBackClicked() {
        // Pops with a result bundle tagged "click back", then logs the back event with the stage
        // and level.
        setResultAndPop(bundleOf("fromEvent" to "click back"), this)
        logFragmentEvent(
            "click_back_detailed_puzzle",
            mapOf(
                "puzzle_no" to brainStage.stage.toString(),
                "level_no" to brainLevel.level.name
            )
        )
    }

    fun setupBoard() {
        // Clones the root's current constraints so that only the board's aspect ratio changes,
        // then applies them back to the root.
        ConstraintSet().apply {
            clone(binding.root)
            setDimensionRatio(binding.onelineView.id, brainStage.ratio)
        }.applyTo(binding.root)
        DrawOneLineView.applyColors(binding.onelineView, 24.0f, 16.0f)
        binding.onelineView.setData(brainStage.points, brainStage.lines)
        // Input is enabled last, after the points and lines are loaded.
        binding.onelineView.enableDraw = true
    }

    /**
     * Called by the board when a drawing fails. The feedback job runs in the fragment's lifecycle
     * scope.
     */
    override fun onCancel() {
        lifecycleScope.launch {
            ShowWrongFeedbackJob()
        }
        logFragmentEvent(
            "failed_puzzle_level",
            mapOf(
                "puzzle_no" to brainStage.stage.toString(),
                "level_no" to brainLevel.level.name
            )
        )
    }

    override fun onAnimationStart(animation: Animator) {}

    /**
     * Runs when the firework ends, and the firework is started only from onConfirm. The stage is
     * captured first. The advance then runs on the IO dispatcher in the view model's scope, so it
     * is not bound to the view, and any exception is only printed.
     */
    override fun onAnimationEnd(animation: Animator) {
        val stage = brainStage
        viewModel.viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            viewModel.StageAdvanceJob(stage)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Called by the board when the drawing is completed. The fragment registers as the firework's
     * listener so that the animation's end triggers the stage advance.
     */
    override fun onConfirm() {
        lifecycleScope.launch {
            binding.fireworkAnim.addAnimatorListener(this@GamePlayFragment)
            binding.fireworkAnim.playAnimation()
        }
        logFragmentEvent(
            "completed_puzzle_level",
            mapOf(
                "puzzle_no" to brainStage.stage.toString(),
                "level_no" to brainLevel.level.name
            )
        )
    }
}
