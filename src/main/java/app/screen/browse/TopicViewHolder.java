/*
 * Keeps an item's view binding and the topic click callback together, so the adapter can fill
 * views and wire clicks from one holder.
 */
package app.screen.browse;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.RecordItemBinding;

import kotlin.jvm.functions.Function1;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding binding;
    public final Function1 onTopicClick;

    public TopicViewHolder(RecordItemBinding binding, Function1 onTopicClick) {
        super(binding.getRoot());
        // Fails fast with an exception when the callback is null.
        Intrinsics.checkNotNullParameter(onTopicClick, "onTopicClick");
        this.binding = binding;
        this.onTopicClick = onTopicClick;
    }
}
