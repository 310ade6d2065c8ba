/*
 * Plain string pair holding a feature and a path, with no parcelling.
 */
package com.evnelia.color.challenge.domain.model

data class OnboardSourceDto(val feature: String = "", val path: String = "")
