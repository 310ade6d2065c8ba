package app.screen.fill;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RecordItemBinding;

/**
 * Holds one row's bound views and the click callback that the adapter passes to every row.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding binding;
    public final qm.b_2 onTopicClicked;

    public TopicViewHolder(RecordItemBinding binding, qm.b_2 onTopicClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onTopicClicked = onTopicClicked;
    }
}
