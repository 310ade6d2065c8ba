/*
 * Reacts to each new onboarding step index. Negative steps are ignored and steps past the last
 * entry of the view model's status list navigate home. Any other step moves the feature pager to
 * that step and sets the button, indicator, animation and native-ad views from the step's feature.
 * Steps 0 to 2 are then logged as screen events.
 */
package app.onboard.ui

import android.view.View
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.navigateTo
import app.fragment.ext.showNativeAd
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.OnboardFeature
import com.evnelia.color.challenge.presentation.onboarding.OnboardingFragment
import com.facebook.internal.i0_2

class FeatureStepCollector(
    val fragment: OnboardingFragment,
): suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        var screen = ""
        // lastIndex is -1 for an empty status list, so step 0 then leads straight home.
        val maxStep = fragment.getViewModel().status.value.lastIndex
        if (value < 0) return
        if (value > maxStep) {
           fragment.navigateTo(R.id.homeFragment, null)
        } else {
            // Each branch reads status.value again. A step whose feature matches none of the four
            // branches leaves the pager and views as they are.
            if (fragment.getViewModel().status.value.get(value).feature == OnboardFeature.FILL_COLOR) {
                fragment.binding.btnStarted.visibility = View.INVISIBLE
                i0_2.m0(fragment.binding.btnNext)
                i0_2.m0(fragment.binding.pagerIndicator)
                i0_2.D(fragment.binding.lottieAnim)
                fragment.binding.vpFeaturePreview.currentItem = value
                fragment.showNativeAd(fragment.binding.nativeAd, "native_onboard1")
            }
            else if (fragment.getViewModel().status.value.get(value).feature == OnboardFeature.SENSE_COLOR) {
                fragment.binding.btnStarted.visibility = View.INVISIBLE
                i0_2.m0(fragment.binding.btnNext)
                i0_2.m0(fragment.binding.pagerIndicator)
                fragment.binding.vpFeaturePreview.currentItem = value
                i0_2.m0(fragment.binding.lottieAnim)
                fragment.showNativeAd(fragment.binding.nativeAd, "native_onboard2")
            }
            else if (fragment.getViewModel().status.value.get(value).feature == OnboardFeature.ONE_LINE_STROKE) {
                i0_2.m0(fragment.binding.btnStarted)
                fragment.binding.btnNext.visibility = View.INVISIBLE
                i0_2.m0(fragment.binding.pagerIndicator)
                fragment.binding.vpFeaturePreview.currentItem = value
                i0_2.D(fragment.binding.lottieAnim)
                fragment.showNativeAd(fragment.binding.nativeAd, "native_onboard3")
            } else if (fragment.getViewModel().status.value.get(value).feature == OnboardFeature.ADVERTISEMENT) {
                // Unlike the other branches, this one passes every control, nativeAd included, to
                // i0_2.D and calls no showNativeAd.
                i0_2.D(fragment.binding.btnStarted)
                i0_2.D(fragment.binding.btnNext)
                i0_2.D(fragment.binding.lottieAnim)
                fragment.binding.vpFeaturePreview.currentItem = value
                i0_2.D(fragment.binding.pagerIndicator)
                i0_2.D(fragment.binding.nativeAd)
            }
            // Example: step 1 gives "osv_obd2", and step 3 or later gives an empty name.
            screen = when {
                value == 0 -> "osv_obd1"
                value == 1 -> "osv_obd2"
                value == 2 -> "osv_obd3"
                else -> ""
            }
            if (value <= maxStep) {
                fragment.logFragmentEvent(screen, null)
            }
        }
    }
}
