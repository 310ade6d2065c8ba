package splash

import app.ads3.AdManager
import app.ads3.AdResultCallback
import app.ui.base.BaseBindingFragment
import app.ui.binding.NativeFullBinding
import com.facebook.internal.i0_2

/**
 * The load callback the splash and onboarding ads hand to their loaders (also imported as
 * app.loader / app.splash / common.SplashLoadTask). Its kind decides what a result does:
 * 0 (AppOpenAdManager.loadAd) passes the result on to the wrapped callback; 1 (the splash) runs the
 * splash task on success, and on failure clears `shown` and finishes the splash; 4 (onboarding
 * native page) binds the ad and shows it on success, and on failure leaves the loading view.
 */
class SplashLoadTask(
    private val target: Any?,
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int
) : AdResultCallback {

    override fun onSuccess(obj: Any?) {
        when (kind) {
            0 -> (target as AdResultCallback?)?.onSuccess(obj)
            1 -> (target as Runnable).run()
            4 -> {
                val host = target as BaseBindingFragment<*>
                val binding = host._binding as NativeFullBinding? ?: return
                (owner as AdManager).setupNativeConfig(host.requireActivity(), binding.nativeAdView, argument as String)
                i0_2.m0(binding.nativeAdView)
                i0_2.D(binding.layoutLoading.root)
            }
        }
    }

    override fun onFailure(exc: Exception?) {
        when (kind) {
            0 -> (target as AdResultCallback?)?.onFailure(exc)
            1 -> {
                val adManager = owner as AdManager
                adManager.shown = false
                adManager.onCompleted?.run()
            }
            4 -> {
                val host = target as BaseBindingFragment<*>
                val binding = host._binding as NativeFullBinding? ?: return
                i0_2.D(binding.layoutLoading.root)
            }
        }
    }
}
