package com.evnelia.color.challenge.presentation.filter.preview

import android.view.LayoutInflater
import android.view.View
import app.data.prefs.PermissionChecker
import app.filter.ui.FilterPreviewViewModel
import app.ui.binding.PagerBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import common.ToolbarBinding
import kotlinx.coroutines.flow.StateFlow

/**
 * The preview names PagerBinding's views by their layout ids (the binding's own fields carry
 * generic names in id order) and the view model's filters as filterFlow. The binding class has no
 * inflate, so the layout is looked up here.
 */
internal val PagerBinding.banner get() = tabRow
internal val PagerBinding.btnTry get() = headerRow
internal val PagerBinding.nativeAdView get() = nativeAd
internal val PagerBinding.swipeGuideAnim get() = footerRow
internal val PagerBinding.toolbar get() = contentBinding
internal val PagerBinding.vpVideos get() = pager

@Suppress("UNCHECKED_CAST")
internal val FilterPreviewViewModel.filterFlow get() = stateFlow as StateFlow<List<ViralFilter>>

/** PermissionChecker.getRequiredPermissions is static; the preview asks it of the injected checker. */
internal fun PermissionChecker.getRequiredPermissions(): Array<String> = PermissionChecker.getRequiredPermissions()

internal fun inflatePagerBinding(inflater: LayoutInflater): PagerBinding {
    val view = inflater.inflate(R.layout.fragment_filter_preview, null, false)
    fun <T : View> find(id: Int): T = view.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    return PagerBinding(
        view as androidx.constraintlayout.widget.ConstraintLayout,
        find(R.id.banner), find(R.id.btn_try), find(R.id.native_ad_view), find(R.id.swipe_guide_anim),
        ToolbarBinding.bind(find(R.id.toolbar)), find(R.id.vp_videos)
    )
}
