package app.ads.callback;

/** Marks a loaded rewarded ad kept in a loader's pool (AdmobRewarded, AdUnitHolder). */
public interface RewardedAdvertisement {
}
