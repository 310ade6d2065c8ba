package app.filter.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.g_2;

import com.evnelia.color.challenge.domain.model.viral.ViralFilter;

import java.util.ArrayList;

import color.sense.ui.ItemDiffCallback;
import z4.f_2;

public final class FilterPagerAdapter extends f_2 {
    public final ArrayList<ViralFilter> filters = new ArrayList<>();
    public final g_2 differ;
    
    public FilterPagerAdapter(Fragment fragment) {
        super(fragment);
        ItemDiffCallback diffCallback = new ItemDiffCallback(5);
        // Pages come from differ.f, not filters, so page count and content follow the differ's
        // list.
        differ = new g_2(new AdapterUpdateCallback(this), new d_2(diffCallback).a());
    }
    
    // Filters with a positive id get a detail page, the others a placeholder page.
    @Override
    public final Fragment c(int position) {
        // position must be below getItemCount(), which counts the same list.
        ViralFilter filter = (ViralFilter) differ.f.get(position);
        Fragment fragment;
        if (filter.getId() > 0) {
            fragment = new FilterItemFragment();
            Bundle bundle = new Bundle();
            // FilterItemFragment receives the filter under the key "filter". Placeholder pages get
            // no arguments.
            bundle.putParcelable("filter", filter);
            fragment.setArguments(bundle);
        } else {
            fragment = new FilterPlaceholderFragment();
        }
        return fragment;
    }
    
    @Override
    public final int getItemCount() {
        return differ.f.size();
    }
}
