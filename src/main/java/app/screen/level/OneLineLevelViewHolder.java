/*
 * Holds one level item's binding and the click callback from the adapter. With both at hand,
 * onBindViewHolder can fill the views and wire the click without another lookup.
 */
package app.screen.level;

import androidx.recyclerview.widget.RecyclerView;

import binding.LevelItemBinding;

import kotlin.jvm.functions.Function1;
import com.evnelia.color.challenge.domain.model.OneLineLevel;

import runtime.Intrinsics;

public final class OneLineLevelViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final Function1<OneLineLevel, kotlin.Unit> onLevelClicked;

    public OneLineLevelViewHolder(LevelItemBinding binding, Function1<OneLineLevel, kotlin.Unit> onLevelClicked) {
        super(binding.getRoot());
        // A null callback throws here, at construction.
        Intrinsics.checkNotNullParameter(onLevelClicked, "onLevelClicked");
        this.binding = binding;
        this.onLevelClicked = onLevelClicked;
    }
}
