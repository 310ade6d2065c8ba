/*
 * Carries two nullable feature flags read from the JSON keys onboarding and language, both
 * defaulting to false.
 */
package com.evnelia.color.challenge.data.local.entity

import com.squareup.moshi.Json as JsonName

data class ConfigEnableFeature(
    @JsonName(name = "onboarding") val onboarding: Boolean? = false,
    @JsonName(name = "language") val language: Boolean? = false,
)
