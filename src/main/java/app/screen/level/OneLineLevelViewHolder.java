package app.screen.level;

import androidx.recyclerview.widget.t1_2;

import binding.LevelItemBinding;

import functions.ErrorCallback;

import runtime.Intrinsics;

public final class OneLineLevelViewHolder extends t1_2 {
    public final LevelItemBinding binding;
    public final ErrorCallback onLevelClicked;

    /**
     * The callback must be non-null. It is checked after super because Java requires the super
     * call first.
     */
    public OneLineLevelViewHolder(LevelItemBinding binding, ErrorCallback onLevelClicked) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onLevelClicked, "onLevelClicked");
        this.binding = binding;
        this.onLevelClicked = onLevelClicked;
    }
}
