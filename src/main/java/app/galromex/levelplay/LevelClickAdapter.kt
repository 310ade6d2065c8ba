/*
 * Exposes the fragment's static click handler as a (View) -> Unit, passing along the fragment and
 * the clicked view.
 */
package app.galromex.levelplay

import android.view.View
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

class LevelClickAdapter(private val fragment: SenseLevelPlayFragment, private val variant: Int) :
  (View) -> Unit {
  override fun invoke(p1: View) {
    SenseLevelPlayFragment.onClickListener(fragment, p1)
  }
}
