/*
 * Relays list-update callbacks to the wrapped f_2: c forwards its range and payload to
 * notifyItemRangeChanged, while a, b and d ignore their arguments and call notifyDataSetChanged,
 * which refreshes every item.
 */
package app.filter.ui;

import androidx.recyclerview.widget.k0_2;

import z4.f_2;

public final class AdapterUpdateCallback implements k0_2 {
    public final f_2 adapter;
    
    public AdapterUpdateCallback(f_2 adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void a(int position, int count) {
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public final void b(int first, int second) {
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public final void c(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
    
    @Override
    public final void d(int first, int second) {
        adapter.notifyDataSetChanged();
    }
}
