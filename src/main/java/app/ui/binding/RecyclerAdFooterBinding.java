/*
 * Holds a list container, an ad view, a RecyclerView and a toolbar binding, set once by the
 * constructor, with getRoot returning the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

public final class RecyclerAdFooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    public final NativeAdView nativeAd;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * The list container comes before the root in the parameters. The types all differ, so a wrong
     * order fails to compile.
     */
    public RecyclerAdFooterBinding(LinearLayout listContainer, ConstraintLayout root, RecyclerView recycler, NativeAdView nativeAd, ToolbarBinding contentBinding) {
        this.root = root;
        this.listContainer = listContainer;
        this.nativeAd = nativeAd;
        this.recycler = recycler;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
