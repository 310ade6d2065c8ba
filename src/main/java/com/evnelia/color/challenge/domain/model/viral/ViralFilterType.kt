package com.evnelia.color.challenge.domain.model.viral

/** The game behind a viral filter; the remote `viral_filter` JSON labels `filter.type` with these names. */
enum class ViralFilterType { COLORING, ONE_LINE }
