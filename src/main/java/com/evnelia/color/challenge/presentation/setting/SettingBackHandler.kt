package com.evnelia.color.challenge.presentation.setting

import app.fragment.ext.popBackTo

/** The toolbar's back button: up to the screen that opened the settings. */
internal fun SettingFragment.handleBack() = popBackTo(null)
