/*
 * Carries a topic name, a FillChallenge and a record flag between navigation destinations.
 * fromBundle reads them from a Bundle under the keys topicName, challenge and record, and toBundle
 * writes them back under the same keys, so the two must keep those keys in step.
 */
package app.game.reset

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evnelia.color.challenge.domain.model.FillChallenge
import java.io.Serializable

data class ChallengePlayArgs(
        val topicName: String,
        val challenge: FillChallenge,
        val record: Boolean = false
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengePlayArgs {
            // The Bundle's class loader is set first so that the stored challenge object can be
            // rebuilt from this app's classes when it is read.
            bundle.setClassLoader(ChallengePlayArgs::class.java.classLoader)
            val key = "topicName"
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a key mapped to null are reported with different messages: the
            // containsKey check catches the first and this elvis catches the second.
            val topicName = bundle.getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            val key2 = "challenge"
            if (!bundle.containsKey(key2)) {
                throw IllegalArgumentException("Required argument \"$key2\" is missing and does not have an android:defaultValue")
            }
            // These checks look at the declared FillChallenge class, not at the stored value, so
            // every call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(FillChallenge::class.java) || Serializable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                val challenge = bundle.get(key2) as FillChallenge?
                        ?: throw IllegalArgumentException("Argument \"$key2\" is marked as non-null but was passed a null value.")
                // record is optional; a Bundle without that key yields false, the same as the
                // constructor default.
                return ChallengePlayArgs(
                        topicName,
                        challenge,
                        if (bundle.containsKey("record")) bundle.getBoolean("record") else false
                )
            } else {
                throw UnsupportedOperationException(FillChallenge::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("topicName", this@ChallengePlayArgs.topicName)
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                putParcelable("challenge", this@ChallengePlayArgs.challenge as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                putSerializable("challenge", this@ChallengePlayArgs.challenge as Serializable)
            } else {
                throw UnsupportedOperationException(FillChallenge::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("record", this@ChallengePlayArgs.record)
        }
    }

    override fun toString(): String {
        // The text names ChallengePlayFragmentArgs rather than this class.
        return "ChallengePlayFragmentArgs(topicName=$topicName, challenge=$challenge, record=$record)"
    }

}
