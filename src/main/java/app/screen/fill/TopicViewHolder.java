/*
 * Keeps a topic row's binding and the click callback together so binding code can reach both from
 * the recycled holder.
 */
package app.screen.fill;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RecordItemBinding;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding binding;
    public final kotlin.jvm.functions.Function1 onTopicClicked;

    public TopicViewHolder(RecordItemBinding binding, kotlin.jvm.functions.Function1 onTopicClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onTopicClicked = onTopicClicked;
    }
}
