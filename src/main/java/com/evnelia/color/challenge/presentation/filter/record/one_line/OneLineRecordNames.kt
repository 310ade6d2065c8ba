package com.evnelia.color.challenge.presentation.filter.record.one_line

import android.view.LayoutInflater
import android.view.View
import app.ui.binding.LoadingGameBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import common.ToolbarBinding

/**
 * The one-line record screen names LoadingGameBinding's views by their layout ids; the binding's
 * own fields carry generic names in the layout's id order. The binding class has no inflate, so
 * the layout is looked up here.
 */
internal val LoadingGameBinding.banner get() = actionRow
internal val LoadingGameBinding.btnFlip get() = iconView
internal val LoadingGameBinding.btnRecord get() = frameContainer
internal val LoadingGameBinding.nativeAdView get() = nativeAd
internal val LoadingGameBinding.onelineView get() = drawView
internal val LoadingGameBinding.overlayView get() = overlayLayout
internal val LoadingGameBinding.recordGuideAnim get() = successAnimation
internal val LoadingGameBinding.recordProgress get() = progressBar
internal val LoadingGameBinding.toolbar get() = contentBinding
internal val LoadingGameBinding.tvElapsed get() = titleText

internal fun inflateLoadingGameBinding(inflater: LayoutInflater): LoadingGameBinding {
    val view = inflater.inflate(R.layout.fragment_filter_record_one_line, null, false)
    fun <T : View> find(id: Int): T = view.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    return LoadingGameBinding(
        view as androidx.constraintlayout.widget.ConstraintLayout,
        find(R.id.banner), find(R.id.btn_flip), find(R.id.btn_record), find(R.id.camera_view),
        find(R.id.firework_anim), find(R.id.nativeAdView), find(R.id.oneline_view), find(R.id.overlay_view),
        find(R.id.record_guide_anim), find(R.id.record_progress), find(R.id.stop_record_inner),
        ToolbarBinding.bind(find(R.id.toolbar)), find(R.id.tv_elapsed), find(R.id.tv_result), find(R.id.tv_total_time)
    )
}
