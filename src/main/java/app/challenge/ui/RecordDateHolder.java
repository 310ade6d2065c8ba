/*
 * Holds one inflated record row's binding and the click listener from RecordDateAdapter, which
 * reads the binding on each bind and hands this holder to its lambda.
 */
package app.challenge.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RecordItemBinding;

import listeners.ErrorCallback;

import checks.Intrinsics;

public final class RecordDateHolder extends RecyclerView.ViewHolder {

    public final RecordItemBinding binding;
    public final ErrorCallback clickListener;

    public RecordDateHolder(
            RecordItemBinding binding,
            ErrorCallback onClickListener
    ) {
        // binding must be non-null, since getRoot() is called on it before any check.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        this.binding = binding;
        clickListener = onClickListener;
    }

}
