/*
 * Carries the share screen's single integer argument in and out of a navigation Bundle, using the
 * same "recordId" key in both directions.
 */
package filtershare

import android.os.Bundle
import androidx.navigation.NavArgs
import navigation.BundleArgs

/** Argument of the share screen: the id of the saved record to share. */
data class FilterShareFragmentArgs(val recordId: Int) : NavArgs {

    /**
     * Writes the key that fromBundle checks for, so a bundle made here always passes that check.
     */
    fun toBundle(): Bundle {
        val res = Bundle()
        res.putInt("recordId", recordId)
        return res
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterShareFragmentArgs {
            // A missing key throws instead of yielding a default, because getInt on a missing key
            // would silently return 0.
            if (!BundleArgs.containsArgument(bundle, "bundle", FilterShareFragmentArgs::class.java, "recordId")) {
                throw IllegalArgumentException("Required argument \"recordId\" is missing and does not have an android:defaultValue")
            }
            return FilterShareFragmentArgs(bundle.getInt("recordId"))
        }
    }
}
