package com.evnelia.color.challenge.presentation.oneline.oneline_preview

import app.ui.binding.ButtonDrawAdBinding

// The view ids of fragment_oneline_preview.xml for the fields of ButtonDrawAdBinding.
val ButtonDrawAdBinding.banner get() = buttonRow
val ButtonDrawAdBinding.btnPlay get() = primaryButton
val ButtonDrawAdBinding.btnPlayRecord get() = secondaryButton
val ButtonDrawAdBinding.levelPreview get() = drawView
val ButtonDrawAdBinding.toolbarWrapper get() = contentBinding
