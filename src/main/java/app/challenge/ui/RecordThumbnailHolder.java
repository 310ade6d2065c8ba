/*
 * Holds one inflated thumbnail row's binding and the click listener from RecordThumbnailAdapter,
 * which reads the binding on every bind and hands this holder to its lambda.
 */
package app.challenge.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RecordItemBinding;

import functions.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RecordThumbnailHolder extends RecyclerView.ViewHolder {

    public final RecordItemBinding binding;
    public final ErrorCallback clickListener;

    public RecordThumbnailHolder(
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
