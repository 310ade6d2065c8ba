/*
 * Supplies ViewPager2 pages from a list of ViralFilter held by an AsyncListDiffer. The differ's
 * AdapterListUpdateCallback reports list changes back to this adapter. Both getItemCount and
 * createFragment read the differ's current list, so the page count and the page contents always
 * come from the same snapshot.
 */
package app.filter.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.evnelia.color.challenge.domain.model.viral.ViralFilter;

import java.util.ArrayList;

import color.sense.ui.ItemDiffCallback;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FilterPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<ViralFilter> filters = new ArrayList<>();
    public final AsyncListDiffer<ViralFilter> differ;
    
    public FilterPagerAdapter(Fragment fragment) {
        super(fragment);
        ItemDiffCallback diffCallback = new ItemDiffCallback(5);
        differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(diffCallback).build());
    }
    
    // Filters with a positive id get a detail page, the others a placeholder page.
    @Override
    public final Fragment createFragment(int position) {
        // position comes from the pager and stays below getItemCount, which counts this same list.
        ViralFilter filter = (ViralFilter) differ.getCurrentList().get(position);
        Fragment fragment;
        if (filter.getId() > 0) {
            fragment = new FilterVideoFragment();
            Bundle bundle = new Bundle();
            // The detail fragment receives the filter under the key "filter", so whatever reads it
            // must use that same key.
            bundle.putParcelable("filter", filter);
            fragment.setArguments(bundle);
        } else {
            fragment = new FilterNativeAdFragment();
        }
        return fragment;
    }
    
    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }
}
