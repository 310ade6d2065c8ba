/*
 * Keeps one GuidedCardBinding for a recycled card, whose layout becomes the item view, together
 * with the callback FeatureListAdapter invokes with the bound AppFeature.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GuidedCardBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final GuidedCardBinding binding;
    public final Function1 onItemClicked;

    public FeatureViewHolder(GuidedCardBinding binding, Function1 errorCallback) {
        super(binding.layout);
        // A null callback throws here, before either field is set.
        Intrinsics.checkNotNullParameter(errorCallback, "onItemClicked");
        this.binding = binding;
        this.onItemClicked = errorCallback;
    }
}
