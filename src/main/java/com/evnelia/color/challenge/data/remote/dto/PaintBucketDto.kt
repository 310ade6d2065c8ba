/*
 * Holds an Int index and three String fields, all of them required.
 */
package com.evnelia.color.challenge.data.remote.dto

data class PaintBucketDto(
    val index: Int,
    val hexColor: String,
    val background: String,
    val position: String
)
