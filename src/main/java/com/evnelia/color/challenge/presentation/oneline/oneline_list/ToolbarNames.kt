package com.evnelia.color.challenge.presentation.oneline.oneline_list

import common.ToolbarBinding

// The view id of layout_toolbar.xml's title for ToolbarBinding's field.
val ToolbarBinding.tvTitle get() = title
