package com.evnelia.color.challenge.presentation.filter.record.coloring

import app.ui.binding.ProgressGameBinding

/**
 * The colouring record screen names ProgressGameBinding's views by their layout ids; the binding's
 * own fields carry generic names in the layout's id order.
 */
internal val ProgressGameBinding.banner get() = listContainer
internal val ProgressGameBinding.brushBottomCenter get() = brushOne
internal val ProgressGameBinding.brushBottomLeft get() = brushTwo
internal val ProgressGameBinding.brushBottomRight get() = brushThree
internal val ProgressGameBinding.brushLeftBottom get() = brushFour
internal val ProgressGameBinding.brushLeftBottomMid get() = brushFive
internal val ProgressGameBinding.brushLeftCenter get() = brushSix
internal val ProgressGameBinding.brushLeftTop get() = brushSeven
internal val ProgressGameBinding.brushLeftTopMid get() = brushEight
internal val ProgressGameBinding.brushRightBottom get() = brushNine
internal val ProgressGameBinding.brushRightBottomMid get() = brushTen
internal val ProgressGameBinding.brushRightCenter get() = brushEleven
internal val ProgressGameBinding.brushRightTop get() = brushTwelve
internal val ProgressGameBinding.brushRightTopMid get() = brushThirteen
internal val ProgressGameBinding.brushTopCenter get() = brushFourteen
internal val ProgressGameBinding.brushTopLeft get() = brushFifteen
internal val ProgressGameBinding.brushTopRight get() = brushSixteen
internal val ProgressGameBinding.btnFlip get() = imageOne
internal val ProgressGameBinding.btnRecord get() = frameContainer
internal val ProgressGameBinding.ivForeground get() = iconOne
internal val ProgressGameBinding.ivSample get() = iconTwo
internal val ProgressGameBinding.nativeAdView get() = nativeAd
internal val ProgressGameBinding.playground get() = overlayLayout
internal val ProgressGameBinding.recordGuideAnim get() = successAnimation
internal val ProgressGameBinding.recordProgress get() = progressBar
internal val ProgressGameBinding.toolbar get() = contentBinding
internal val ProgressGameBinding.tvElapsed get() = titleText
internal val ProgressGameBinding.tvResult get() = strokedText

/** The painted bucket indices of this take, as the screen calls them. */
internal val app.screen.share.ViralFilterViewModel.paintedItems get() = paintedBucketIndices

/** Marks the tapped brush as the selected one. */
internal fun com.evnelia.color.challenge.presentation.custom_view.BrushView.setOnSelecting(selecting: Boolean) {
    isSelected = selecting
}

internal fun String.concat(other: String) = this + other
