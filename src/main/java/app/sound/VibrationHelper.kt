package app.sound

import android.content.Context

/** The vibration helper the network module registers; no screen calls it yet. */
class VibrationHelper(val context: Context)
