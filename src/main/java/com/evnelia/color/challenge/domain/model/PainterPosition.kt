package com.evnelia.color.challenge.domain.model

/** Where a paint bucket's brush stands around the picture; one BrushView each. */
enum class PainterPosition {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT,
    BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT,
    LEFT_TOP, LEFT_TOP_MID, LEFT_CENTER, LEFT_BOTTOM_MID, LEFT_BOTTOM,
    RIGHT_TOP, RIGHT_TOP_MID, RIGHT_CENTER, RIGHT_BOTTOM_MID, RIGHT_BOTTOM;

    companion object {
        /** The JSON spells a position as its enum name ("TOP_LEFT", case and '-' tolerated); unknown gives TOP_LEFT. */
        fun fromString(value: String): PainterPosition {
            val key = value.trim().replace('-', '_')
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: TOP_LEFT
        }
    }
}
