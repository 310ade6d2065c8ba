/*
 * Keeps final references to a list container, an ad view, a RecyclerView and a toolbar binding,
 * filled by the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

public final class RecyclerAdHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    public final NativeAdView nativeAd;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * The root is the second argument, not the first. Because no two parameter types match, a
     * misplaced argument is rejected at compile time.
     */
    public RecyclerAdHeaderBinding(LinearLayout listContainer, ConstraintLayout root, RecyclerView recycler, NativeAdView nativeAd, ToolbarBinding contentBinding) {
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
