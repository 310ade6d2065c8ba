package app.home;

import androidx.recyclerview.widget.t1_2;

import bindings.LevelItemBinding;

import handlers.ErrorCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureV2ViewHolder extends t1_2 {
    public final LevelItemBinding binding;
    public final ErrorCallback onFeatureClick;

    public FeatureV2ViewHolder(LevelItemBinding levelItemBinding, ErrorCallback errorCallback) {
        super(levelItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(errorCallback, "onFeatureClick");
        this.binding = levelItemBinding;
        this.onFeatureClick = errorCallback;
    }
}
