package app.lorvebex

import app.data.prefs.PermissionChecker

/** PermissionChecker.getRequiredPermissions is static; the record screens ask it of the injected checker. */
internal fun PermissionChecker.getRequiredPermissions(): Array<String> = PermissionChecker.getRequiredPermissions()
