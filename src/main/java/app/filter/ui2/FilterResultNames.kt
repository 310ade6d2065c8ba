package app.filter.ui2

import app.ui.binding.VideoPlayerBinding

/** The result screen's helpers name VideoPlayerBinding's views by their layout ids. */
internal val VideoPlayerBinding.loadingView get() = frameContainer
