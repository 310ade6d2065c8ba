package com.evnelia.color.challenge.data.local.entity

import json.JsonName

/**
 * Flags are nullable, so null can appear as well as the false default; callers must handle both.
 */
data class ConfigEnableFeature(
    @JsonName(name = "onboarding") val onboarding: Boolean? = false,
    @JsonName(name = "language") val language: Boolean? = false,
)
