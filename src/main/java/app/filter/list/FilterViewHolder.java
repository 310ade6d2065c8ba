package app.filter.list;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.ErrorCallback;
import app.ui.binding.ThreeLabelBinding;

/**
 * Row holder whose binding.layout becomes the item view; onFilterClick is the adapter's shared
 * callback.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final ThreeLabelBinding binding;
    public final ErrorCallback onFilterClick;

    public FilterViewHolder(ThreeLabelBinding binding, ErrorCallback onFilterClick) {
        super(binding.layout);

        this.binding = binding;
        this.onFilterClick = onFilterClick;
    }
}
