/*
 * Keeps the row binding built by ChallengeAdapter and the click callback together, using the
 * binding's root as the holder's item view.
 */
package app.screen.onboard;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LevelItemBinding;
import kotlin.jvm.functions.Function1;

public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final Function1 onChallengeClicked;

    public ChallengeViewHolder(final LevelItemBinding binding, final Function1 onChallengeClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onChallengeClicked = onChallengeClicked;
    }
}
