/*
 * Keeps final references to an icon, a list container, an ad view, a RecyclerView and a toolbar
 * binding, filled by one constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

public final class ImageListCompactBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    public final ImageView iconView;
    public final NativeAdView nativeAd;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * The root is the third parameter, not the first. Because no two parameters share a type, a
     * misplaced argument is rejected by the compiler instead of being stored under the wrong
     * field.
     */
    public ImageListCompactBinding(ImageView iconView, LinearLayout listContainer, ConstraintLayout root, RecyclerView recycler, NativeAdView nativeAd, ToolbarBinding contentBinding) {
        this.root = root;
        this.listContainer = listContainer;
        this.iconView = iconView;
        this.nativeAd = nativeAd;
        this.recycler = recycler;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
