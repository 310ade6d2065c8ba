/*
 * Binds the level list screen. inflate creates fragment_oneline_list without a parent. bind checks
 * five required children in order and, once all are present, binds the toolbar wrapper through
 * common.ToolbarBinding, whose own two lookups run last.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

/**
 * Binding of fragment_oneline_list.xml: header, toolbar, the level grid and the ad slots.
 */
public final class FragmentOnelineListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout banner;
    public final ImageView headerBackground;
    public final NativeAdView nativeAdView;
    public final RecyclerView rvTopics;
    public final ToolbarBinding toolbarWrapper;

    public FragmentOnelineListBinding(ConstraintLayout root, LinearLayout banner, ImageView headerBackground, NativeAdView nativeAdView, RecyclerView rvTopics, ToolbarBinding toolbarWrapper) {
        this.root = root;
        this.banner = banner;
        this.headerBackground = headerBackground;
        this.nativeAdView = nativeAdView;
        this.rvTopics = rvTopics;
        this.toolbarWrapper = toolbarWrapper;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentOnelineListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_oneline_list, null, false));
    }

    public static FragmentOnelineListBinding bind(View view) {
        // Order: banner, header_background, native_ad_view, rv_topics, toolbar_wrapper. missingId
        // always names the id being searched, so a layout missing both native_ad_view and
        // rv_topics reports native_ad_view.
        int missingId = R.id.banner;
        LinearLayout banner = ViewBindings.findChildViewById(view, missingId);
        if (banner != null) {
            missingId = R.id.header_background;
            ImageView headerBackground = ViewBindings.findChildViewById(view, missingId);
            if (headerBackground != null) {
                missingId = R.id.native_ad_view;
                NativeAdView nativeAdView = ViewBindings.findChildViewById(view, missingId);
                if (nativeAdView != null) {
                    missingId = R.id.rv_topics;
                    RecyclerView rvTopics = ViewBindings.findChildViewById(view, missingId);
                    if (rvTopics != null) {
                        missingId = R.id.toolbar_wrapper;
                        // Kept as a plain View so that only its presence is checked; its back
                        // button and title are resolved by ToolbarBinding.bind below.
                        View toolbarWrapper = ViewBindings.findChildViewById(view, missingId);
                        if (toolbarWrapper != null) {
                            // ToolbarBinding.bind runs only after the four outer views are found.
                            // A wrapper lacking btn_back throws that method's own missing-view
                            // error naming btn_back, and that method also requires the wrapper
                            // itself to be a ConstraintLayout. The outer cast of the passed view
                            // likewise needs a ConstraintLayout.
                            return new FragmentOnelineListBinding((ConstraintLayout) view, banner, headerBackground, nativeAdView, rvTopics, ToolbarBinding.bind(toolbarWrapper));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
