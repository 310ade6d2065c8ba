package app.home;

import androidx.recyclerview.widget.t1_2;

import app.ui.binding.GuidedCardBinding;

import handlers.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureViewHolder extends t1_2 {
    public final GuidedCardBinding binding;
    public final ErrorCallback onItemClicked;

    public FeatureViewHolder(GuidedCardBinding binding, ErrorCallback errorCallback) {
        // The binding's root layout becomes the item view; the click callback is kept for binding
        // time.
        super(binding.layout);
        Intrinsics.checkNotNullParameter(errorCallback, "onItemClicked");
        this.binding = binding;
        this.onItemClicked = errorCallback;
    }
}
