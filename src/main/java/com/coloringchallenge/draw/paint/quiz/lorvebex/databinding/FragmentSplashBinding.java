/*
 * Inflates or binds the splash layout and exposes its content container, top and bottom background
 * images, app name image and the RelativeLayout that holds the banner. bind searches for the five
 * required children in a fixed order, stops at the first one absent and throws with that child's
 * resource name. Only a complete set yields a binding, whose root is the given view cast to
 * ConstraintLayout.
 */
package com.coloringchallenge.draw.paint.quiz.lorvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of fragment_splash.xml: background images, app name and the banner slot.
 */
public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView bgTop;
    public final ImageView bgBottom;
    public final ImageView appName;
    public final RelativeLayout rlBanner;

    public FragmentSplashBinding(ConstraintLayout root, ConstraintLayout content, ImageView bgTop, ImageView bgBottom, ImageView appName, RelativeLayout rlBanner) {
        this.root = root;
        this.content = content;
        this.bgTop = bgTop;
        this.bgBottom = bgBottom;
        this.appName = appName;
        this.rlBanner = rlBanner;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view stays detached until the caller attaches getRoot.
        return bind(inflater.inflate(R.layout.fragment_splash, null, false));
    }

    public static FragmentSplashBinding bind(View view) {
        // Updated before each lookup; if bg_top is absent, content was found, the nesting exits at
        // the second check and the message names bg_top.
        int missingId;
        missingId = R.id.content;
        ConstraintLayout content = ViewBindings.findChildViewById(view, missingId);
        if (content != null) {
            missingId = R.id.bg_top;
            ImageView bgTop = ViewBindings.findChildViewById(view, missingId);
            if (bgTop != null) {
                missingId = R.id.bg_bottom;
                ImageView bgBottom = ViewBindings.findChildViewById(view, missingId);
                if (bgBottom != null) {
                    missingId = R.id.app_name;
                    ImageView appName = ViewBindings.findChildViewById(view, missingId);
                    if (appName != null) {
                        missingId = R.id.rl_banner;
                        RelativeLayout rlBanner = ViewBindings.findChildViewById(view, missingId);
                        if (rlBanner != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type fails here with ClassCastException.
                            return new FragmentSplashBinding((ConstraintLayout) view, content, bgTop, bgBottom, appName, rlBanner);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
