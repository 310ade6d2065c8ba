/*
 * Each index maps to one service class, fetched from the component's Koin scope with no qualifier
 * or parameters; several indices share a class.
 */
package app.galromex.levelplay

import android.content.ComponentCallbacks
import app.data.prefs.AppFileManager
import app.data.prefs.PermissionChecker
import app.sound.VibrationHelper
import app.sound.SoundPlayer
import app.sound.MusicPlayer
import app.data.prefs.AppPreferences
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the dependency selected by index from the component's scope.
class ServiceLookupLambda(private val index: Int, private val component: ComponentCallbacks) :
  () -> Any {
  /**
   * The return type is Any, so callers must cast to the class their index selects.
   */
  override fun invoke(): Any {
    // Indices 0 to 28 each appear in exactly one branch, so branch order does not change the
    // result.
    return when (index) {
      5, 13, 10, 2, 22 -> lookup(
        null,
        PermissionChecker::class,
        null
      )
      1, 9, 3, 4, 23, 15, 8, 7 -> lookup(
        null,
        SoundPlayer::class,
        null
      )
      12, 21, 17 -> lookup(null, VibrationHelper::class, null)
      11, 19, 27, 24, 16, 18 -> lookup(
        null,
        AppPreferences::class,
        null
      )
      6, 0, 28, 14, 25 -> lookup(
        null,
        AppFileManager::class,
        null
      )
      // Any other index, such as 29 or -1, falls back to SoundPlayer.
      20, 26 -> lookup(null, MusicPlayer::class, null)
      else -> lookup(null, SoundPlayer::class, null)
    }
  }

  // The lookup in Koin's scope of the component, in the shrunk build's argument order.
  @OptIn(KoinInternalApi::class)
  private fun lookup(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    component.getKoinScope().get(clazz, qualifier, parameters)
}
