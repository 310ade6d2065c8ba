/*
 * Click handler bound to one GamePlayFragment: only a view whose id is btn_back does anything,
 * calling goBack; every other id is ignored.
 */
package app.challenge.play

import android.view.View
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment

class OnClickListenerRef(
    private val receiver: GamePlayFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when(view.id) {
            R.id.btn_back -> {
                receiver.goBack()
            }
        }
    }
}
