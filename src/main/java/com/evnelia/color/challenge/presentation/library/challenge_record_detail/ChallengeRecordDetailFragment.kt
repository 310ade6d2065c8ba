/*
 * Shows one saved challenge record, either a photo or a video, with share and delete actions. The
 * view model is built from three navigation arguments. onViewReady sends its record flow to
 * RecordDetailRenderer and its deleteResult flow to DeleteResultHandler. onWindowReady starts
 * initData, picks which share button to show and attaches click listeners. handleClick reads the
 * record's current value when sharing, and it opens a confirmation dialog whose primary action
 * deletes through the view model. The isRecordShareable remote flag also picks the logged event
 * and screen names.
 */
package com.evnelia.color.challenge.presentation.library.challenge_record_detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton
import com.facebook.internal.i0_2
import app.config.RemoteConfigReader
import databinding.FragmentChallengeRecordDetailBinding
import app.ui.prompt.ConfirmDialog
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.launchOnViewLifecycle
import app.fragment.ext.shareFile
import player.PlayerHelper as ShareHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.player.PlayerHolder as VideoPlayerHolder
import app.screen.complete.ChallengeRecordArgs
import app.screen.complete.delete
import app.screen.complete.initData
import app.screen.complete.DeleteResultHandler
import app.screen.complete.RecordDetailRenderer
import app.screen.complete.RecordDetailViewModel

class ChallengeRecordDetailFragment :
    BaseBindingFragment<FragmentChallengeRecordDetailBinding>() {

    /**
     * Resolves the color without a theme, because null is passed as the Theme argument.
     */
    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.background, null)
    }

    override fun createBinding(): FragmentChallengeRecordDetailBinding {
        val view =
            layoutInflater.inflate(R.layout.fragment_challenge_record_detail, null, false)
        // Eight ids are looked up in a fixed order, from btn_back to video_result. The chain stops
        // at the first null, and missingId still holds that id for the error message.
        var missingId = R.id.btn_back
        val btnBack = c_2.Z(R.id.btn_back, view) as ImageView?
        if (btnBack != null) {
            missingId = R.id.btn_delete
            val btnDelete = c_2.Z(R.id.btn_delete, view) as ImageView?
            if (btnDelete != null) {
                missingId = R.id.btn_play_pause
                val btnPlayPause = c_2.Z(R.id.btn_play_pause, view) as PlayPauseButton?
                if (btnPlayPause != null) {
                    missingId = R.id.btn_share
                    val btnShare = c_2.Z(R.id.btn_share, view) as ImageView?
                    if (btnShare != null) {
                        missingId = R.id.btn_share_v2
                        val btnShareV2 = c_2.Z(R.id.btn_share_v2, view) as LinearLayout?
                        if (btnShareV2 != null) {
                            missingId = R.id.content
                            val content = c_2.Z(R.id.content, view) as ConstraintLayout?
                            if (content != null) {
                                missingId = R.id.photo_result
                                val photoResult = c_2.Z(R.id.photo_result, view) as ImageView?
                                if (photoResult != null) {
                                    missingId = R.id.video_result
                                    val videoResult = c_2.Z(R.id.video_result, view) as PlayerView?
                                    if (videoResult != null) {
                                        return FragmentChallengeRecordDetailBinding(
                                            view as FrameLayout,
                                            btnBack,
                                            btnDelete,
                                            btnPlayPause,
                                            btnShare,
                                            btnShareV2,
                                            content,
                                            photoResult,
                                            videoResult
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the player view is absent, missingId is R.id.video_result and the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val args by navArgs<ChallengeRecordArgs>()

    private val screenName: String = "Library_DetailVideo"

    /**
     * Arguments are passed in the order cached, recordId, previewPath, and a null previewPath is
     * replaced with an empty string before it reaches the view model.
     */
    private val detailViewModel: RecordDetailViewModel by viewModel(parameters = {
        parametersOf(args.cached, args.recordId, args.previewPath.orEmpty())
    })


    /**
     * The field holds Koin's Lazy itself rather than delegating to it, so the holder is resolved
     * only when .value is first read.
     */
    val videoPlayerHolder: Lazy<VideoPlayerHolder> = inject()

    val shareHelper: ShareHelper by inject()

    override fun onViewReady() {
        // Each record emission builds a new RecordDetailRenderer to render it.
        collectFlowOnViewCreated(detailViewModel.record) { RecordDetailRenderer(this).render(it) }
        collectFlowInScope(detailViewModel.deleteResult) { DeleteResultHandler(it, this).handle() }
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 14)
        i0_2.s(binding.content, 15)
        // Exactly one share button is visible. When the flag is true, btnShareV2 shows and
        // btnShare hides; when it is false, the reverse.
        val isRecordShareable = RemoteConfigReader.isRecordShareable()
        binding.btnShare.isVisible = !isRecordShareable
        binding.btnShareV2.isVisible = isRecordShareable
        // initData runs inside the view-lifecycle launcher. Its results reach the screen through
        // the record flow collected in onViewReady.
        launchOnViewLifecycle {
            detailViewModel.initData()
        }
        binding.btnBack.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.btnShare.setOnClickListener(DebouncedClickListener { handleClick(it) })
        binding.btnShareV2.setOnClickListener(DebouncedClickListener { handleClick(it) })
        // Only these four buttons route to handleClick. btnPlayPause gets no listener here.
        binding.btnDelete.setOnClickListener(DebouncedClickListener { handleClick(it) })
        logFragmentEvent("osv_1_item_lib", null)
    }

    /**
     * The screen view is logged on every resume, not only on first display. Its name follows the
     * same remote flag as the share buttons.
     */
    override fun onResume() {
        super.onResume()
        if (RemoteConfigReader.isRecordShareable()) {
            logScreenView("PlayFilter_DetailLibrary")
        } else {
            logScreenView(screenName)
        }
    }


    fun handleClick(v: View) {
        when (v.id) {
            R.id.btn_back -> popBackTo(null)
            R.id.btn_share_v2 -> {
                logFragmentEvent("click_share_available_video_lib", null)
                // Reads the record flow's current value at the moment of the tap. The second
                // shareFile argument is true only for PHOTO records.
                val record: ChallengeRecord = detailViewModel.record.value
                shareFile(record.path, record.type == ChallengeType.PHOTO)
            }

            // Shares the same record in the same way as btn_share_v2. Only the logged event name
            // differs.
            R.id.btn_share -> {
                logFragmentEvent("click_share_lib", null)
                val record: ChallengeRecord = detailViewModel.record.value
                shareFile(record.path, record.type == ChallengeType.PHOTO)
            }

            // The logged event name depends on the remote flag, matching the share button variant
            // in use.
            R.id.btn_delete -> {
                if (RemoteConfigReader.isRecordShareable()) {
                    logFragmentEvent("click_delete_available_video_lib", null)
                } else {
                    logFragmentEvent("click_delete_lib", null)
                }
                // Deletion happens only through the primary action, and the cancel button has no
                // extra action. The dialog is shown on childFragmentManager with no tag, so it
                // belongs to this fragment.
                ConfirmDialog.newDialog(
                    title = getString(R.string.delete),
                    message = getString(R.string.delete_file_message),
                    primaryText = getString(R.string.delete),
                    secondaryText = getString(R.string.cancel),
                    primaryColor = R.drawable.rect_solid_lose_corner_16,
                    primaryAction = {
                        detailViewModel.delete()
                    },
                    secondaryAction = null
                ).show(childFragmentManager, null)
            }
        }
    }
}
