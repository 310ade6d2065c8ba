/*
 * Stand-in for the Google Mobile Ads mediation adapter for Facebook Audience Network
 * (com.google.ads.mediation:facebook), which Maven Central does not serve.
 */
package com.google.ads.mediation.facebook;

public final class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";
    public static final String FACEBOOK_SDK_ERROR_DOMAIN = "com.facebook.ads";

    private FacebookMediationAdapter() {
    }

    /** The Audience Network error as a Google Mobile Ads error. */
    public static com.google.android.gms.ads.AdError getAdError(com.facebook.ads.AdError adError) {
        return new com.google.android.gms.ads.AdError(adError.getErrorCode(), adError.getErrorMessage(), FACEBOOK_SDK_ERROR_DOMAIN);
    }
}
