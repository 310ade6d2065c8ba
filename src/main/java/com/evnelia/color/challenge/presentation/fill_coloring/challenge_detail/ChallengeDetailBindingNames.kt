package com.evnelia.color.challenge.presentation.fill_coloring.challenge_detail

import app.ui.binding.TwoButtonAdBinding

// The names the detail screen reads for the fields of its binding (fragment_challenge_detail).
internal val TwoButtonAdBinding.banner get() = buttonRow
internal val TwoButtonAdBinding.btnPlay get() = primaryButton
internal val TwoButtonAdBinding.btnPlayRecord get() = secondaryButton
internal val TwoButtonAdBinding.ivThumbnail get() = iconView
internal val TwoButtonAdBinding.loadingView get() = adContainer
internal val TwoButtonAdBinding.toolbar get() = contentBinding
