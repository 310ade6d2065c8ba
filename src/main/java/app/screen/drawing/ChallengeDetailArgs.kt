package app.screen.drawing

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evnelia.color.challenge.domain.model.FillChallenge

/** Arguments of the challenge detail screen: the challenge and the name of its topic. */
data class ChallengeDetailArgs(
    val challenge: FillChallenge,
    val topicName: String,
) : NavArgs {

    /** The detail screen names the topic name its challenge prefix (logged with the challenge id). */
    val challengePrefix: String get() = topicName

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("challenge", challenge)
        putString("topicName", topicName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeDetailArgs {
            bundle.classLoader = ChallengeDetailArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val challenge = bundle.getParcelable<FillChallenge>("challenge")
                ?: throw IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.")
            val topicName = bundle.getString("topicName")
                ?: throw IllegalArgumentException("Argument \"topicName\" is marked as non-null but was passed a null value.")
            return ChallengeDetailArgs(challenge, topicName)
        }
    }
}
