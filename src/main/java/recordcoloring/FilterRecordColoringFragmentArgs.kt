/*
 * Carries the viral filter between the navigation graph and the colouring record screen. toBundle
 * stores it as a Parcelable under "viralFilter", and fromBundle reads it back, so the screen only
 * ever receives a non-null filter.
 */
package recordcoloring

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import navigation.BundleArgs

/** Argument of the colouring record screen: the viral filter to play, under the key viralFilter. */
data class FilterRecordColoringFragmentArgs(val viralFilter: ViralFilter) : NavArgs {

    fun toBundle(): Bundle {
        val res = Bundle()
        res.putParcelable("viralFilter", viralFilter)
        return res
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterRecordColoringFragmentArgs {
            // A bundle that fails this check throws before anything is read; a key that is present
            // but holds null fails separately below.
            if (!BundleArgs.containsArgument(bundle, "bundle", FilterRecordColoringFragmentArgs::class.java, "viralFilter")) {
                throw IllegalArgumentException("Required argument \"viralFilter\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val viralFilter = bundle.getParcelable<Parcelable>("viralFilter") as ViralFilter?
                ?: throw IllegalArgumentException("Argument \"viralFilter\" is marked as non-null but was passed a null value.")
            return FilterRecordColoringFragmentArgs(viralFilter)
        }
    }
}
