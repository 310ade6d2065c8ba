package com.evnelia.color.challenge.presentation.filter.result

import android.view.LayoutInflater
import android.view.View
import app.filter.ui2.FilterResultFragmentArgs
import app.filter.ui2.VideoFilterViewModel
import app.filter.ui2.saveRecord as saveTake
import app.ui.binding.VideoPlayerBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import common.ToolbarBinding

/**
 * The result screen names VideoPlayerBinding's views by their layout ids (the binding's own fields
 * carry generic names in id order), its arguments and its view model's members by shorter names.
 * The binding class has no inflate, so the layout is looked up here.
 */
internal val VideoPlayerBinding.toolbar get() = contentBinding
internal val VideoPlayerBinding.btnSave get() = titleText
internal val VideoPlayerBinding.loadingView get() = frameContainer

internal val FilterResultFragmentArgs.filter get() = viralFilter
internal val FilterResultFragmentArgs.video get() = tempPath
internal val FilterResultFragmentArgs.time get() = playTime

internal val VideoFilterViewModel.busyStateSource get() = busy
internal val VideoFilterViewModel.eventFlow get() = events

internal suspend fun VideoFilterViewModel.saveRecord() = saveTake()

internal fun inflateVideoPlayerBinding(inflater: LayoutInflater): VideoPlayerBinding {
    val view = inflater.inflate(R.layout.fragment_filter_result, null, false)
    fun <T : View> find(id: Int): T = view.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    return VideoPlayerBinding(
        view as androidx.constraintlayout.widget.ConstraintLayout,
        find(R.id.btn_play_pause), find(R.id.btn_save), find(R.id.loading_view), find(R.id.native_ad),
        find(R.id.player_view), ToolbarBinding.bind(find(R.id.toolbar))
    )
}
