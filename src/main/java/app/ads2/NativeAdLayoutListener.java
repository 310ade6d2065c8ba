/*
 * Runs once after layout to overlay option views on a native ad. It takes the size of the measured
 * view, or of its parent when the height is still zero. Positions up to 4 build a top
 * NativeAdOptionView and positions 5 to 8 a bottom one, each as wide as that size and a quarter of
 * its height. Any earlier view with the same id is removed first, and a shared preference flag is
 * passed to each view.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veltelix.ads.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.PreferencesHolder;
import app.adviews.NativeAdOptionView;

public final class NativeAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NativeAdView adView;

    public final NativeAdView measuredView;

    public final List positions;

    public NativeAdLayoutListener(NativeAdView adView, NativeAdView measuredView, List positions) {
        this.adView = adView;
        this.measuredView = measuredView;
        this.positions = positions;
    }

    @Override
    public final void onGlobalLayout() {
        View measured = this.measuredView;
        // Removing itself first makes the work run once per registration, since adding views
        // triggers another layout pass.
        measured.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = measured.getHeight();
        int width = measured.getWidth();
        // A zero height means layout has given this view no size yet, so the parent's size is
        // borrowed. If the parent is not a View, both values stay as measured.
        if (height == 0) {
            ViewParent parent = measured.getParent();
            if (parent != null && parent instanceof View) {
                View parentView = (View) parent;
                height = parentView.getHeight();
                width = parentView.getWidth();
            }
        }
        int defaultValue = NativeAdView.DEFAULT_VALUE;
        NativeAdView nativeAdView = this.adView;
        // Positions 1..4 go to the top option view.
        ArrayList<Integer> topPositions = new ArrayList<>();
        List positions = this.positions;
        for (Integer position : (List<Integer>) positions) {
            // Any value up to 4, including zero or negatives, lands in the top group; values above
            // 8 fall into neither group.
            if (position.intValue() <= 4) {
                topPositions.add(position);
            }
        }
        if (!topPositions.isEmpty()) {
            // Removing the old view by id keeps repeated layouts from stacking several top views.
            View oldView = nativeAdView.findViewById(17895697);
            if (oldView != null) {
                nativeAdView.removeView(oldView);
            }
            NativeAdOptionView optionView = new NativeAdOptionView(nativeAdView.getContext());
            optionView.setId(17895697);
            optionView.bind(topPositions, Arrays.asList(new Integer[]{1, 2, 3, 4}),
                    ((SharedPreferences) new PreferencesHolder(nativeAdView.getContext()).preferences.getValue())
                    .getBoolean("pref_show_native_view_bound", false));
            // A height of 800 gives each option view 200, and integer division drops any
            // remainder.
            nativeAdView.addView(optionView, new LinearLayout.LayoutParams(width, height / 4));
        }
        // Positions 5..8 go to the bottom option view.
        ArrayList<Integer> bottomPositions = new ArrayList<>();
        for (Integer position : (List<Integer>) positions) {
            if (position.intValue() > 4 && position.intValue() <= 8) {
                bottomPositions.add(position);
            }
        }
        if (!bottomPositions.isEmpty()) {
            ArrayList<Integer> shiftedPositions = new ArrayList<>();
            for (Integer position : bottomPositions) {
                // Shifted to 1..4 so the bottom view sees the same local indices as the top one (6
                // becomes 2), with 5..8 passed alongside as the full range.
                shiftedPositions.add(Integer.valueOf(position.intValue() - 4));
            }
            View oldView = nativeAdView.findViewById(35791394);
            if (oldView != null) {
                nativeAdView.removeView(oldView);
            }
            NativeAdOptionView optionView = new NativeAdOptionView(nativeAdView.getContext());
            optionView.setId(35791394);
            optionView.bind(shiftedPositions, Arrays.asList(new Integer[]{5, 6, 7, 8}),
                    ((SharedPreferences) new PreferencesHolder(nativeAdView.getContext()).preferences.getValue())
                    .getBoolean("pref_show_native_view_bound", false));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height / 4);
            // bottom | center_horizontal
            params.gravity = 81;
            optionView.setLayoutParams(params);
            // No params are passed here, so addView keeps the FrameLayout params set just above.
            nativeAdView.addView(optionView);
        }
    }
}
