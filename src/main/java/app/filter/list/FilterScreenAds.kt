package app.filter.list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.ext.showAdWithFallback
import com.veltelix.ads.NativeAdView

/**
 * The filter screens' call form of showAdWithFallback: the banner placement is the primary ad unit,
 * the native placement the fallback (FragmentExtensionsKt.showAdWithFallback's own order).
 */
fun Fragment.showFilterAds(
    nativePlacement: String?,
    adLayout: NativeAdView,
    bannerPlacement: String?,
    bannerViewLayout: ViewGroup,
) = showAdWithFallback(bannerPlacement, nativePlacement, bannerViewLayout, adLayout)
