package playercontrol

import android.view.View
import player.PlayerHelper

/** A tap on the result screen's video (kind 3): play or pause it. */
class PlayerClickListener(private val helper: PlayerHelper, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.togglePlay()
    }
}
