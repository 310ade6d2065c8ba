/*
 * Win screen shown after finishing a game mode. It plays a win sound, shows a medal and a grid of
 * the other features from the navigation args, and keeps the streak count in step with an
 * activity-scoped view model. The device back key and the back button both call navigateBack,
 * which pops to the list screen for the source mode. The sound is loaded and played in
 * onWindowReady, stopped in onStop and released in onDestroy, so these calls must stay in that
 * order.
 */
package com.evnelia.color.challenge.presentation.master_reward

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseBindingFragment as BaseFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature as GameMode
import com.facebook.internal.i0_2
import databinding.FragmentMasterRewardBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.addBackPressedAction as handleBackPress
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.popBackTo as popBackStackTo
import app.fragment.ext.showStreakDialog as showGuideDialog
import image.loadImage
import ui.click.DebouncedClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import master.reward.MasterRewardFragmentArgs
import master.reward.MasterRewardAdapter
import master.reward.MasterRewardClickHandler
import app.screen.home.ChallengeStateViewModel as RewardStateViewModel
import app.sound.SoundPlayer

class MasterRewardFragment : BaseFragment<FragmentMasterRewardBinding>() {
    override fun getNavigationBarColor(): Int {
        return resources.getColor(R.color.yellow, null)
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.yellow, null)
    }

    override fun createBinding(): FragmentMasterRewardBinding = FragmentMasterRewardBinding.inflate(layoutInflater)

    private val viewModel: MasterRewardFragmentArgs by navArgs()
    private val soundPlayer: SoundPlayer by inject()
    private val audioPlayer: SoundPlayer by inject()
    /**
     * Activity-scoped, so this screen reads the same hint count as the other fragments in the
     * activity.
     */
    private val rewardStateViewModel: RewardStateViewModel by activityViewModel()
    private val rewardAdapter by lazy { MasterRewardAdapter(MasterRewardClickHandler(this, 2)) }

    override fun onViewReady() {
        // Rewrites the counter on every emission of totalHintCount while the view is alive.
        collectFlow(rewardStateViewModel.totalHintCount) {
            binding!!.tvStreakCount.text = it.toString()
        }
    }

    override fun onWindowReady() {
        val soundWinner = soundPlayer
        // The sound must be loaded before setVolume and play act on it; play runs once because
        // loop is false.
        soundWinner.load(R.raw.win)
        soundWinner.setVolume(1f)
        soundWinner.play(loop = false)

        i0_2.s(binding!!.content, 15)

        binding!!.background.loadImage(R.drawable.final_result_bg)

        binding!!.ivMedal.setImageResource(R.drawable.ic_medal)

        val gameMode = viewModel.fromFeature
        binding!!.rvMore.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = rewardAdapter
            // Lists the features other than the one just won, taken from fromFeature in the args.
            rewardAdapter.submitList(gameMode.otherFeatures)
        }

        handleBackPress { navigateBack() }

        binding!!.btnBack.setOnClickListener(DebouncedClickListener { onClick(it) })

        binding!!.streakView.setOnClickListener(DebouncedClickListener { onClick(it) })

        // The when is an expression over every GameMode value, so adding a new mode will not
        // compile until it gets an event name here.
        logEvent(when (gameMode) {
            GameMode.SENSE -> "osv_win_galromex"
            GameMode.FILL, GameMode.LIBRARY -> "undefine"
            GameMode.ONE_LINE_STROKE -> "osv_win_1line"
        }, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        val soundWinner = soundPlayer
        // Released in onDestroy rather than onStop, so a stopped screen keeps its loaded sound
        // until the fragment is destroyed.
        soundWinner.release()
    }

    override fun onStop() {
        super.onStop()
        val soundWinner = soundPlayer
        soundWinner.stop()
    }

    fun navigateBack() {
        // ONE_LINE_STROKE skips this generic event and logs its own event below.
        if (viewModel.fromFeature != GameMode.ONE_LINE_STROKE) logEvent("click_back_win", null)
        val gameMode = viewModel.fromFeature
        // For example, LIBRARY falls into else, so back does nothing and the screen stays; each
        // other mode pops to its own list destination.
        when (gameMode) {
            GameMode.SENSE -> {
                popBackStackTo(R.id.senseTopicListFragment)
            }
            GameMode.FILL -> popBackStackTo(R.id.topicListFragment)
            GameMode.ONE_LINE_STROKE -> {
                logEvent("click_back_win_1line", null)
                popBackStackTo(R.id.oneLineLevelListFragment)
            }
            else -> {}
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                navigateBack()
            }
            R.id.streak_view -> {
                logEvent("click_popup_icon", null)
                // Passes the count as it is at tap time; the dialog does not follow later
                // emissions.
                showGuideDialog(3, rewardStateViewModel.totalHintCount.value, null, null)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
