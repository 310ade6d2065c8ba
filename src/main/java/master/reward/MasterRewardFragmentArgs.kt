/*
 * Navigation arguments for the master reward screen, carrying the feature the user came from and
 * converting it to and from a Bundle under the "fromFeature" key. Writing and reading both depend
 * on whether AppFeature's class is Parcelable or Serializable, with Parcelable tried first.
 */
package master.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import java.io.Serializable
import app.navigation.ArgumentChecks

data class MasterRewardFragmentArgs(
    val fromFeature: AppFeature = AppFeature.FILL
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(AppFeature::class.java) -> putParcelable("fromFeature", fromFeature as Parcelable)
            Serializable::class.java.isAssignableFrom(AppFeature::class.java) -> putSerializable("fromFeature", fromFeature)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MasterRewardFragmentArgs {
            val fromFeature = when {
                // When this check fails, the FILL default is used; when it passes, a stored null
                // throws IllegalArgumentException and a type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException.
                ArgumentChecks.hasArgument(bundle, "bundle", MasterRewardFragmentArgs::class.java, "fromFeature") -> when {
                    Parcelable::class.java.isAssignableFrom(AppFeature::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppFeature::class.java) -> bundle.get("fromFeature") as AppFeature?
                    else -> throw UnsupportedOperationException(AppFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"fromFeature\" is marked as non-null but was passed a null value.")
                else -> AppFeature.FILL
            }
            return MasterRewardFragmentArgs(fromFeature)
        }
    }
}
