package app.screen.menu

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the brain-gym level list (gameLevelListFragment): `fromEvent`, the screen or
 * action it was opened from, logged as `from`.
 */
data class SourceArgs(val from: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SourceArgs {
            bundle.classLoader = SourceArgs::class.java.classLoader
            require(bundle.containsKey("fromEvent")) {
                "Required argument \"fromEvent\" is missing and does not have an android:defaultValue"
            }
            val from = requireNotNull(bundle.getString("fromEvent")) {
                "Argument \"fromEvent\" is marked as non-null but was passed a null value."
            }
            return SourceArgs(from)
        }
    }
}
