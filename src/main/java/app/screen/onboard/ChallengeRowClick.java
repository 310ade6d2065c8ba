package app.screen.onboard;

import android.view.View;

import com.evnelia.color.challenge.domain.model.FillChallenge;

/**
 * A tap on a challenge row: hands the row's challenge to the holder's callback. Kind 0 of the
 * merged ClickHandler, which stays out of the build (its other kinds name classes that exist
 * nowhere and an ad SDK's web controller).
 */
public final class ChallengeRowClick implements View.OnClickListener {
    public final Object target;
    public final Object item;

    public ChallengeRowClick(Object target, Object item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
                ChallengeViewHolder holder = (ChallengeViewHolder) (this.target);
                FillChallenge challenge = (FillChallenge) (this.item);
                holder.onChallengeClicked.invoke(challenge);
    }
}
