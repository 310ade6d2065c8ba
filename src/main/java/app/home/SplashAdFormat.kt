package app.home

import android.app.Activity
import app.ads.AdPlacementType
import app.ads2.AppOpenAdManager
import app.ads3.AdManager

/** The splash placement's format as HomeFragment asks the ad manager for it (AdManager.getSplashAdType). */
fun AdManager.getSplashAdFormat(activity: Activity): AdPlacementType? = AdManager.getSplashAdType(activity)

/** HomeFragment's name for the app-open loader's shared showing flag: while set, no app-open ad shows. */
var AppOpenAdManager.isShowBlocked: Boolean
    get() = AppOpenAdManager.isShowing
    set(value) {
        AppOpenAdManager.isShowing = value
    }
