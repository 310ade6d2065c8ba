/*
 * Runs the tutorial round of the one-line puzzle on a drawing board, reporting to this fragment
 * through the TileCallback hooks, and shows a firework before leaving. Each stage emitted by
 * ProfileViewModel.part resizes and redraws the board. A wrong attempt (onCancel) shows a mark for
 * a second, then redraws the current stage. A finished one (onConfirm) marks the tutorial
 * completed in the view model. Each emission of viewModel.event plays the firework, and its end,
 * through the AnimatorListener methods, opens the level list.
 */
package com.evnelia.color.challenge.presentation.oneline.game.tutorial.play

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.facebook.internal.i0_2
import databinding.DrawOnelineTestPlayFragmentBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import color.widget.TileCallback as DrawOneLineListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileViewModel

class TutorialPlayFragment :
    BaseBindingFragment<DrawOnelineTestPlayFragmentBinding>(),
    DrawOneLineListener,
    Animator.AnimatorListener {
    /**
     * Koin's viewModel() delegate scopes this ProfileViewModel to the fragment, and part must
     * expose a current value for onCancel's redraw.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onViewReady() {
        collectFlowOnViewCreated(viewModel.event) {
            val firework = binding!!.fireworkAnim
            // The fragment is its own animator listener, so onAnimationEnd below runs when this
            // playback ends.
            firework.addAnimatorListener(this@TutorialPlayFragment)
            firework.playAnimation()
        }
        // Same helper as collectFlowOnViewCreated, imported under a second alias.
        collectFlowInScope(viewModel.part) { stage ->
            updateBoard(stage)
        }
    }

    override fun onCancel() {
        // lifecycleScope runs on the main thread, so the view change is made there whichever
        // thread calls onCancel. As in the game, the wrong mark stays a second, then the board
        // starts again.
        lifecycleScope.launch {
            binding!!.ivWrong.visibility = View.VISIBLE
            delay(1000L)
            binding!!.ivWrong.visibility = View.GONE
            // Redrawing from the view model's current stage goes through updateBoard, which calls
            // reset() on the board before setting the data again, so the failed attempt is
            // replaced.
            updateBoard(viewModel.part.value)
        }
    }

    override fun onConfirm() {
        viewModel.markTutorialCompleted()
        logFragmentEvent("completed_tutorial_test", null)
    }

    override fun createBinding(): DrawOnelineTestPlayFragmentBinding =
        DrawOnelineTestPlayFragmentBinding.inflate(layoutInflater)

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)
        // Without this listener the board's onCancel and onConfirm calls never reach this
        // fragment.
        binding!!.onelineView.listener = this

        handleBackPressed {
            findNavController().navigateUp()
        }

        binding!!.toolbar.image.setOnClickListener(DebouncedClickListener {
            findNavController().navigateUp()
        })

        logFragmentEvent("osv_give_try_tutorial", null)
    }


    /**
     * Sizes the board to the stage's ratio and draws its points and lines.
     * Skips update if neither lines nor points exist in the stage data.
     */
    private fun updateBoard(stage: BrainGymStage) {
        // A stage with neither lines nor points leaves the board untouched; a stage with either
        // one is drawn.
        if (stage.lines.isEmpty() && stage.points.isEmpty()) return

        binding!!.root.run {
            // The root must be a ConstraintLayout: its constraints are cloned, only the board's
            // ratio changes (a string such as "3:4" in ConstraintLayout format), and the set is
            // applied back.
            ConstraintSet().apply {
                clone(this@run)
                setDimensionRatio(binding!!.onelineView.id, stage.ratio)
                applyTo(this@run)
            }
        }

        binding!!.onelineView.apply {
            // Drawing is enabled and the view reset before the new points and lines are set, so
            // every stage starts from the same state.
            enableDraw = true
            reset()
            applyColors(24f, 16f)
            setData(stage.points, stage.lines)
        }
    }

    override fun onAnimationStart(p0: Animator) {

    }

    /**
     * Opens the level list with fromEvent set to "click".
     */
    override fun onAnimationEnd(p0: Animator) {
        val bundle = Bundle()
        bundle.putString("fromEvent", "click")
        navigateTo(R.id.gameLevelListFragment, bundle)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
    override fun onResume() {
        super.onResume()
        logScreenView("PlayLevel_TryTutorial")
    }

}
