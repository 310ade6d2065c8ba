package app.screen.stats

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the language screen: isOnboarding defaults to true (first launch); Settings passes
 * false.
 */
data class LanguageFragmentArgs(
    val isOnboarding: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            bundle.setClassLoader(LanguageFragmentArgs::class.java.classLoader)
            return LanguageFragmentArgs(bundle.getBoolean("isOnboarding", true))
        }
    }
}
