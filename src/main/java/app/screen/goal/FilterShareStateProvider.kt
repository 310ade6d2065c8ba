/*
 * Supplies one of three fragment-bound objects by index: a platform adapter wired to the share
 * click handler, Koin parameters wrapping the fragment's share adapter, or the share view model
 * for any other index.
 */
package app.screen.goal

import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment
import filtershare.SharePlatformAdapter
import org.koin.core.parameter.ParametersHolder

internal class FilterShareStateProvider(
    private val f: FilterShareFragment,
    private val index: Int,
) {
    operator fun invoke(): Any {
        return when (index) {
            1 -> {
                // Index 3 selects the share branch, so every adapter click reaches onShareClick as
                // a SharePlatform.
                val adapter = SharePlatformAdapter(FilterShareClickHandler(f, 3)::invoke)
                adapter
            }
            2 -> {
                val a = ParametersHolder(mutableListOf<Any?>(f.shareAdapter))
                a
            }
            else -> {
                f.shareViewModel
            }
        }
    }
}
