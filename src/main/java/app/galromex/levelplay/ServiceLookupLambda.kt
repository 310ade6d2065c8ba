package app.galromex.levelplay

import android.content.ComponentCallbacks
import app.data.prefs.AppFileManager
import app.data.prefs.PermissionChecker
import app.managers.HapticManager
import app.managers.SoundPlayer
import app.managers.ThemeManager
import app.data.prefs.AppPreferences
import b5.CoroutineLauncher

// Resolves the dependency selected by index from the component's scope.
class ServiceLookupLambda(private val index: Int, private val component: ComponentCallbacks) :
  () -> Any {
  override fun invoke(): Any {
    // Every index from 0 to 28 is mapped, and several indices share one type. Any other index
    // falls back to SoundPlayer.
    return when (index) {
      // The scope is resolved again from the component on each call.
      5, 13, 10, 2, 22 -> CoroutineLauncher.scopeOf(component).get(
        null,
        PermissionChecker::class,
        null
      )
      1, 9, 3, 4, 23, 15, 8, 7 -> CoroutineLauncher.scopeOf(component).get(
        null,
        SoundPlayer::class,
        null
      )
      12, 21, 17 -> CoroutineLauncher.scopeOf(component).get(null, HapticManager::class, null)
      11, 19, 27, 24, 16, 18 -> CoroutineLauncher.scopeOf(component).get(
        null,
        AppPreferences::class,
        null
      )
      6, 0, 28, 14, 25 -> CoroutineLauncher.scopeOf(component).get(
        null,
        AppFileManager::class,
        null
      )
      20, 26 -> CoroutineLauncher.scopeOf(component).get(null, ThemeManager::class, null)
      else -> CoroutineLauncher.scopeOf(component).get(null, SoundPlayer::class, null)
    }
  }
}
