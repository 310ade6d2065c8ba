// t1_2 stands for RecyclerView.ViewHolder (shrunk name).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class t1_2 extends RecyclerView.ViewHolder {
    public t1_2(View itemView) {
        super(itemView);
    }
}
