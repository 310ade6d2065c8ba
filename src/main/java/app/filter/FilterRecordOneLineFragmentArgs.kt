/*
 * Navigation arguments for the one-line record screen, carrying one required ViralFilter under the
 * key "filter". toBundle writes it as Parcelable or Serializable, depending on which interface
 * ViralFilter implements. fromBundle reverses this and checks the key's presence, the type and
 * null in that order. A failed check throws rather than falling back to a default.
 */
package app.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import java.io.Serializable
import navigation.BundleArgs

data class FilterRecordOneLineFragmentArgs(val filter: ViralFilter) : NavArgs {

    fun toBundle(): Bundle {
        val res = Bundle()
        val parcelableClass: Class<Parcelable> = Parcelable::class.java
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (parcelableClass.isAssignableFrom(ViralFilter::class.java)) {
            res.putParcelable("filter", filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViralFilter::class.java)) {
            res.putSerializable("filter", filter as Serializable)
        } else {
            throw UnsupportedOperationException(ViralFilter::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        return res
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterRecordOneLineFragmentArgs {
            // There is no default value, so a missing key is an error.
            if (!BundleArgs.containsArgument(bundle, "bundle", FilterRecordOneLineFragmentArgs::class.java, "filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ViralFilter::class.java)
                && !Serializable::class.java.isAssignableFrom(ViralFilter::class.java)
            ) {
                throw UnsupportedOperationException(ViralFilter::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
            }
            // bundle.get reads either stored form; a stored null casts to null and is rejected
            // below.
            val filter = bundle.get("filter") as ViralFilter?
            if (filter == null) {
                throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
            }
            return FilterRecordOneLineFragmentArgs(filter)
        }
    }
}
