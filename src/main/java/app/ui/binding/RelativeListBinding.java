/*
 * Stores a relative container, two images, an ad view, a RecyclerView and a toolbar binding for
 * one screen, all set once by the constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

public final class RelativeListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RelativeLayout relativeContainer;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final NativeAdView nativeAd;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * imageOne and imageTwo are adjacent ImageView parameters. Swapping them compiles but reverses
     * which field points at which image.
     */
    public RelativeListBinding(ConstraintLayout root, RelativeLayout relativeContainer, ImageView imageOne, ImageView imageTwo, NativeAdView nativeAd, RecyclerView recycler, ToolbarBinding contentBinding) {
        this.root = root;
        this.relativeContainer = relativeContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.nativeAd = nativeAd;
        this.recycler = recycler;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
