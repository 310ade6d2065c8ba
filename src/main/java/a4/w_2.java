// a4.w_2 stands for androidx's ListAdapter (shrunk name); b(position) = getItem(position).
package a4;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class w_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected w_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public final Object b(int position) {
        return getItem(position);
    }
}
