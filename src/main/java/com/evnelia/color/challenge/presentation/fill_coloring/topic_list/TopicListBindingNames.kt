package com.evnelia.color.challenge.presentation.fill_coloring.topic_list

import app.ui.binding.ImageListCompactBinding

// The names the topic list reads for the fields of its binding (fragment_topic_list).
internal val ImageListCompactBinding.headerBackground get() = iconView
internal val ImageListCompactBinding.banner get() = listContainer
internal val ImageListCompactBinding.toolbar get() = contentBinding
internal val common.ToolbarBinding.titleView get() = title
