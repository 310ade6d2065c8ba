package app.ads.admob;

/**
 * Carries only an ad unit id and serves as the reported result of a rewarded interstitial load.
 */
public final class AdUnitHolder {
    public final String adUnitId;

    public AdUnitHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
