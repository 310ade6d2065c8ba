/*
 * Keeps one level card's view binding, whose root becomes the item view, together with the click
 * callback passed down from the adapter.
 */
package color.sense.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LevelItemBinding;

import callback.ClickCallback;

public final class SenseLevelViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final ClickCallback levelClick;

    public SenseLevelViewHolder(LevelItemBinding binding, ClickCallback onLevelClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.levelClick = onLevelClick;
    }
}
