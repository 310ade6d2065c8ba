package com.evnelia.color.challenge.presentation.oneline.oneline_preview

import app.data.prefs.PermissionChecker

// The names the preview gives PermissionChecker's members.
fun PermissionChecker.hasPermissions() = hasRequiredPermissions()

fun PermissionChecker.requiredPermissions(): Array<String> = PermissionChecker.getRequiredPermissions()
