/*
 * Holds one inflated filter row: the binding whose views the adapter fills on bind, and the click
 * callback invoked with that row's filter.
 */
package app.filter.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.ui.binding.ThreeLabelBinding;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final ThreeLabelBinding binding;
    public final Function1 onFilterClick;

    public FilterViewHolder(ThreeLabelBinding binding, Function1 onFilterClick) {
        super(binding.layout);

        this.binding = binding;
        this.onFilterClick = onFilterClick;
    }
}
