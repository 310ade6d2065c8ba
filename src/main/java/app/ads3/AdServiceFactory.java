package app.ads3;

import android.content.Context;

import functions.SuccessCallback;

import runtime.Intrinsics;

/**
 * Lazy factory whose index selects which ad or config service to build from the stored context.
 */
public final class AdServiceFactory implements SuccessCallback {
    public final int index;
    public final Context context;

    public AdServiceFactory(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Context context = this.context;
        // Indexes 0-3 map to distinct types; any other value builds a RewardedInterstitialLoader.
        // (AdManager's init wraps 4 and 5 in lazies it never reads; the classes the tree names
        // for them, the merged MediaDataLoaderFactory and a ConfigLoader(context), don't build.)
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                return new InterstitialAdManager(context);
            case 1:
                Intrinsics.checkNotNullParameter(context, "$context");
                return new NativeAdLoader(context);
            case 2:
                Intrinsics.checkNotNullParameter(context, "$context");
                return new PlacementCache(context);
            case 3:
                Intrinsics.checkNotNullParameter(context, "$context");
                return new RewardedAdLoader(context);
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                return new RewardedInterstitialLoader(context);
        }
    }
}
