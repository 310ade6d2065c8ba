package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LevelItemBinding;

/**
 * Holds one row's bound views and the click callback that the adapter passes to every row.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final qm.b_2 onSettingClicked;

    public SettingViewHolder(LevelItemBinding binding, qm.b_2 onSettingClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onSettingClicked = onSettingClicked;
    }
}
