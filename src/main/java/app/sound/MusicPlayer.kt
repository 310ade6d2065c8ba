package app.sound

import android.content.Context

/** The background-music player the network module registers; no screen calls it yet. */
class MusicPlayer(val context: Context)
