/*
 * Looks up a dependency in the holder's Koin container on each call. Kind 0 yields AppFileManager,
 * and every other kind yields AppPreferences.
 */
package app.navigation2

import app.data.prefs.AppFileManager
import app.data.prefs.AppPreferences
import org.koin.core.component.KoinComponent

class ServiceLocator(
    private val holder: KoinComponent,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> holder.getKoin().get<AppFileManager>()
        1 -> holder.getKoin().get<AppPreferences>()
        else -> holder.getKoin().get<AppPreferences>()
    }
}
