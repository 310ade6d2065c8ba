/*
 * Routes clicks from the home feature lists to HomeFragment. The reference passed to
 * FunctionReference names the fragment method matching kind, while invoke does the work itself:
 * kind 0 opens the clicked AppFeature directly, and the other branch converts an AppFeatureV2
 * click into a fragment action.
 */
package app.home

import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.domain.model.app_feature.AppFeatureV2
import com.evnelia.color.challenge.presentation.home.HomeFragment
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showInterstitialThen
import kotlin.jvm.internal.FunctionReference
import app.home.HomeNavigationAction as HomeRewardRunnable

// kind 1 references onFeatureV2Clicked, any other value references onFeatureClicked
class HomeFeatureClickHandler(
    fragment: HomeFragment,
    val kind: Int
) : FunctionReference(
    1,
    fragment,
    HomeFragment::class.java,
    if (kind != 1) "onFeatureClicked" else "onFeatureV2Clicked",
    if (kind != 1) "onFeatureClicked(Lcom/evnelia/color/challenge/domain/model/app_feature/AppFeature;)V" else "onFeatureV2Clicked(Lcom/evnelia/color/challenge/domain/model/app_feature/AppFeatureV2;)V",
    0
), Function1<Any?, Any?> {

    /**
     * Both branches cast p1 to the feature type of their kind, so a value of the other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val feature = p1 as AppFeature
                val receiver = this.receiver as HomeFragment
                receiver.openFeature(feature)
            }

            else -> {
                val feature = p1 as AppFeatureV2
                val receiver = this.receiver as HomeFragment
                // FILL, SENSE and ONE_LINE_STROKE open the AppFeature of the same name; FILTER
                // logs an event and hands a HomeRewardRunnable of kind 1 to showInterstitialThen;
                // every other value is ignored.
                when (feature) {
                    AppFeatureV2.FILL -> receiver.openFeature(AppFeature.FILL)
                    AppFeatureV2.SENSE -> receiver.openFeature(AppFeature.SENSE)
                    AppFeatureV2.ONE_LINE_STROKE -> receiver.openFeature(AppFeature.ONE_LINE_STROKE)
                    AppFeatureV2.FILTER -> {
                        receiver.logFragmentEvent("click_play_quiz_filter", null)
                        receiver.showInterstitialThen("full_home", HomeRewardRunnable(receiver, 1))
                    }

                    else -> {}
                }
            }
        }
        return Unit
    }
}
