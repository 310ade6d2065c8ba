/*
 * Shows the recorded video for review and lets the user save it or return to the matching record
 * screen. The video path from the navigation arguments goes to VideoFilterViewModel as a Koin
 * parameter and to the shared PlayerHelper. onViewReady collects the view model's busy state and
 * events, and onWindowReady creates the player, attaches it to the view and prepares the video.
 * After that, onResume starts playback, onPause stops it and onDestroyView releases the player.
 * Save runs in the view model's scope with the busy flag raised first.
 */
package com.evnelia.color.challenge.presentation.filter.result

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import app.game.reset.ChallengeFlowCollector2
import ui.click.DebouncedClickListener
import recordcoloring.FilterRecordColoringFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import androidx.lifecycle.viewModelScope
import com.facebook.internal.i0_2
import app.ui.binding.VideoPlayerBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateWithArgs
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showConfirmDialog
import app.fragment.ext.showNativeAd
import app.filter.ui2.ResultBackAction
import app.filter.ui2.FilterResultFragmentArgs
import app.filter.ui2.FilterResultLoadingObserver
import app.filter.ui2.SaveRecordResultCollector
import app.filter.ui2.VideoFilterViewModel
import app.filter.ui.PlaybackProgressHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filter.FilterRecordOneLineFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import player.PlayerHelper
import playercontrol.PlayerClickListener

class FilterResultFragment : BaseBindingFragment<VideoPlayerBinding>() {

    private val args: FilterResultFragmentArgs by navArgs()

    /**
     * Lazy so that the arguments are read only when first needed, for example when the view model
     * is created.
     */
    private val musicDelegate by lazy {
        videoMusic()
    }

    private val viralFilterDelegate by lazy {
        viralFilter()
    }

    private val playerHelperDelegate: PlayerHelper by inject()

    /**
     * Created lazily with the video path as its one Koin parameter.
     */
    private val previewViewModelDelegate: VideoFilterViewModel by viewModel {
        parametersOf(musicDelegate)
    }

    fun getPlayerHelper(): PlayerHelper {
        return playerHelperDelegate
    }

    private fun viralFilter(): ViralFilter {
        return args.filter
    }

    private fun videoMusic(): String {
        return args.video
    }

    /**
     * Each branch assigns both bundle and desId, and the compiler requires them to be assigned, so
     * every FilterChallenge subtype needs its own branch here.
     */
    fun navigateToRecord() {
        val filter = viralFilterDelegate
        val bundle: Bundle
        val desId: Int
        when (filter.filter) {
            is FilterChallenge.ViralColoring -> {
                bundle = FilterRecordColoringFragmentArgs(filter).toBundle()
                desId = R.id.filterRecordColoringFragment
            }

            is FilterChallenge.ViralOneLine -> {
                bundle = FilterRecordOneLineFragmentArgs(filter).toBundle()
                desId = R.id.filterRecordOneLineFragment
            }
        }
        navigateWithArgs(desId, desId, true, bundle)
    }

    /**
     * When the view model reports started, back goes straight to the record screen. Otherwise a
     * discard dialog appears, and only its primary action navigates. The click event is logged in
     * either case, even if the user then cancels the dialog.
     */
    fun handleBack() {
        if (previewViewModelDelegate.started.get()) {
            navigateToRecord()
        } else {
            val title = getString(R.string.discard_changes)
            val message = getString(R.string.discard_changes_message)
            val primaryButtonText = getString(R.string.discard)
            val secondaryButtonText = getString(R.string.cancel)
            showConfirmDialog(
                title,
                message,
                R.drawable.rect_solid_success_corner_16,
                R.drawable.rect_solid_label_corner_16,
                primaryButtonText,
                secondaryButtonText,
                { navigateToRecord() },
                null,
                null
            )
        }
        logFragmentEvent("click_back_preview_result", null)
    }

    override fun createBinding(): VideoPlayerBinding {
        return inflateVideoPlayerBinding(layoutInflater)
    }

    override fun onViewReady() {
        val vm = previewViewModelDelegate
        // busyState drives the loading observer, and eventFlow delivers the results of a save to
        // SaveRecordResultCollector.
        collectFlowOnViewCreated(vm.busyState) { FilterResultLoadingObserver(this)(it) }
        collectFlowInScope(vm.eventFlow) { SaveRecordResultCollector(this)(it) }
    }

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)
        // The new player is attached to playerView before it is prepared with the video path.
        getPlayerHelper().createPlayer(true).also {
            binding!!.playerView.player = it
        }
        getPlayerHelper().run {
            binding!!.root.setOnClickListener(PlayerClickListener(this, 3))
            prepare(musicDelegate)
            progressHandler = PlaybackProgressHandler(this@FilterResultFragment, 1)
        }
        // System back is handled by ResultBackAction, while the toolbar back button goes through
        // onClick and then handleBack.
        addBackPressedAction(ResultBackAction(this, 3))
        // Both buttons share one debounced handler that branches on the view id.
        binding!!.toolbar.btnBack.setOnClickListener(DebouncedClickListener { onClick(it) })
        binding!!.btnSave.setOnClickListener(DebouncedClickListener { onClick(it) })
        logFragmentEvent("osv_preview_result", mapOf("time_playing" to args.time))
        showNativeAd(binding!!.nativeAd, "native_save")
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                handleBack()
            }

            R.id.btn_save -> {
                val vm = previewViewModelDelegate
                // Mark the screen busy and save the recording off the main thread
                vm.busyStateSource.value = true
                // Because viewModelScope outlives the view, the save keeps running even if the
                // user leaves this screen while it is still in progress.
                vm.viewModelScope.launch(Dispatchers.IO + ChallengeFlowCollector2(vm)) {
                    vm.saveRecord()
                }
                logFragmentEvent("click_save_preview_result", null)
            }
        }
    }

    /**
     * The player is released and cleared before the view goes away, so the next onWindowReady
     * creates a fresh player rather than reusing a released one.
     */
    override fun onDestroyView() {
        getPlayerHelper().run {
            player?.release()
            player = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing only stops playback; the player itself is kept until onDestroyView.
        getPlayerHelper().player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        // Playback starts with the same video path on every resume.
        getPlayerHelper().start(musicDelegate)
        logScreenView("PlayFilter_PreviewResult")
        super.onResume()
    }

    companion object
}
