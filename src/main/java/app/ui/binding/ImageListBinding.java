/*
 * Holds an icon, a list container, an ad view, a RecyclerView and a toolbar binding for one list
 * screen. All are final and set by the constructor, and getRoot returns the root.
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

public final class ImageListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    public final ImageView iconView;
    public final NativeAdView nativeAd;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * The parameter order differs from the field order: the icon comes first and the root third.
     * Every parameter has a distinct type, so an argument in the wrong slot fails to compile
     * rather than misbinding.
     */
    public ImageListBinding(ImageView iconView, LinearLayout listContainer, ConstraintLayout root, RecyclerView recycler, NativeAdView nativeAd, ToolbarBinding contentBinding) {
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
