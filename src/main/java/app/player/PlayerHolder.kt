package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player an onboarding video page plays its looped video in (one a page, from Koin). The page
 * releases it and clears `player` when its view goes; later calls through the holder do nothing.
 */
class PlayerHolder(context: Context) {
    var player: ExoPlayer? = ExoPlayer.Builder(context).build()
}
