package recordlist

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the library list: where it was opened from ("from"), logged with the list; none from home. */
data class ChallengeRecordListFragmentArgs(val source: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("from", source) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeRecordListFragmentArgs =
            ChallengeRecordListFragmentArgs(bundle.getString("from"))
    }
}
