/*
 * Wraps a fragment as a no-argument function whose result depends on kind. Kind 0 opens the system
 * app-details settings screen and returns Unit. The listed kinds return the fragment's arguments
 * or its hosting activity, and any other kind returns the fragment itself.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment

class FragmentAccessor(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any? {
    // Según kind: abrir los ajustes de la app, argumentos, actividad o el propio fragment
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.toAppSettings()
        1, 5, 7, 10, 13, 15, 18, 22, 24, 27 -> fragment.resolveArguments()
        // requireActivity throws IllegalStateException when the fragment is not attached.
        4, 9, 12, 17, 21, 26 -> fragment.resolveActivity()
        else -> fragment
    }

    private fun Fragment.toAppSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(i)
    }

    private fun Fragment.resolveActivity() = requireActivity()

    /**
     * Throws instead of returning null, so callers always receive a Bundle.
     */
    private fun Fragment.resolveArguments(): Bundle = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
