package app.screen.onboard

import android.view.View
import com.evnelia.color.challenge.domain.model.FillChallenge

/**
 * A tap on a challenge row: hands the row's challenge to the holder's callback. (In the tree this
 * is kind 0 of the merged ClickHandler, whose other kinds belong to other screens and a library.)
 */
class ChallengeRowClick(private val holder: ChallengeViewHolder, private val challenge: FillChallenge) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onChallengeClicked.invoke(challenge)
    }
}
