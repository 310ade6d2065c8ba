package app.home;

import androidx.recyclerview.widget.t1_2;

import bindings.LevelItemBinding;

import handlers.ErrorCallback;

import s8.r_2;

public final class FeatureV2ViewHolder extends t1_2 {
    public final LevelItemBinding binding;
    public final ErrorCallback onFeatureClick;

    public FeatureV2ViewHolder(LevelItemBinding levelItemBinding, ErrorCallback errorCallback) {
        super(levelItemBinding.getRoot());
        r_2.k(errorCallback, "onFeatureClick");
        this.binding = levelItemBinding;
        this.onFeatureClick = errorCallback;
    }
}
