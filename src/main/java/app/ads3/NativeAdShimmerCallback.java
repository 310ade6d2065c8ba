/*
 * Reacts to a banner load result. On success it passes the shimmer layout to i0_2.D and, two
 * seconds later, runs SplashAfterBannerTask kind 4 with the fragment and manager. On failure it
 * marks the manager initialized, shows the splash ad at once if shown is already set, and hides
 * the banner container.
 */
package app.ads3;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.callback.BannerListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.fragment.ext.FragmentExtensionsKt;

import runtime.Intrinsics;

public final class NativeAdShimmerCallback implements BannerListener {
    public final ViewGroup layout;
    public final Fragment fragment;
    public final AdManager manager;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public NativeAdShimmerCallback(ShimmerFrameLayout layout, Fragment fragment, AdManager manager, FragmentActivity activity, ViewGroup container) {
        this.layout = layout;
        this.fragment = fragment;
        this.manager = manager;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdLoaded(View view) {
        com.facebook.internal.i0_2.D(this.layout);
        long createdTime = 2000L;
        // The no-argument Handler posts to the looper of the calling thread, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new SplashAfterBannerTask(4, this.fragment, this.manager), createdTime);
    }

    @Override
    public final void onAdFailed() {
        AdManager adManager = this.manager;
        adManager.getClass();
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // initialized is set before the shown check, so a later ActivityResumeTask run will also
        // show the splash ad.
        adManager.initialized = true;
        if (adManager.shown) {
            adManager.showSplashAd(activity);
        }
        View view = this.container;
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE, so the container keeps its layout space.
        view.setVisibility(View.INVISIBLE);
    }
}
