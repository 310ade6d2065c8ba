/*
 * Builds the home list adapters lazily: kind 0 gives a FeatureListAdapter wired to click handler
 * kind 0, any other kind a FeatureV2ListAdapter with handler kind 1.
 */
package app.home

import com.evnelia.color.challenge.presentation.home.HomeFragment
import kotlin.jvm.internal.Lambda

class HomeAdapterProvider(
    val fragment: HomeFragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> FeatureListAdapter(HomeFeatureClickHandler(fragment, 0))
            else -> FeatureV2ListAdapter(HomeFeatureClickHandler(fragment, 1))
        }
    }
}
