package color.sense.ui;

import androidx.recyclerview.widget.t1_2;

import bindings.LevelItemBinding;

import callback.ClickCallback;

/**
 * Holds the bound views and the click callback that the adapter gives to each item.
 */
public final class SenseLevelViewHolder extends t1_2 {
    public final LevelItemBinding binding;
    public final ClickCallback levelClick;

    public SenseLevelViewHolder(LevelItemBinding binding, ClickCallback onLevelClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.levelClick = onLevelClick;
    }
}
