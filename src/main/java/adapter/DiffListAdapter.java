// adapter.DiffListAdapter stands for androidx's ListAdapter (the same as a4.w_2) over t1_2 holders.
package adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

public abstract class DiffListAdapter extends a4.w_2 {
    protected DiffListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public abstract void onBindViewHolder(t1_2 holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((t1_2) holder, position);
    }
}
