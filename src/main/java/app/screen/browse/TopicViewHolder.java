package app.screen.browse;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.RecordItemBinding;

import qm.b_2;

/**
 * Row holder keeping the item binding and the click callback passed in by the adapter.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding binding;
    public final b_2 onTopicClick;

    public TopicViewHolder(RecordItemBinding binding, b_2 onTopicClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onTopicClick, "onTopicClick");
        this.binding = binding;
        this.onTopicClick = onTopicClick;
    }
}
