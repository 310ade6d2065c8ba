/*
 * Keeps one LevelItemBinding for a recycled row, whose root becomes the item view, together with
 * the callback FeatureV2ListAdapter invokes with the bound AppFeatureV2.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LevelItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureV2ViewHolder extends RecyclerView.ViewHolder {
    public final LevelItemBinding binding;
    public final Function1 onFeatureClick;

    public FeatureV2ViewHolder(LevelItemBinding levelItemBinding, Function1 errorCallback) {
        super(levelItemBinding.getRoot());
        // A null callback throws here, before either field is set.
        Intrinsics.checkNotNullParameter(errorCallback, "onFeatureClick");
        this.binding = levelItemBinding;
        this.onFeatureClick = errorCallback;
    }
}
