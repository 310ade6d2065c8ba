package app.screen.complete

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the record detail screen: a saved record (cached, its recordId), or an unsaved
 * preview of the file at previewPath, which has recordId -99 and cannot be deleted.
 */
data class ChallengeRecordArgs(
    val cached: Boolean,
    val recordId: Int,
    val previewPath: String?,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("cached", cached)
        putInt("recordId", recordId)
        putString("previewPath", previewPath)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeRecordArgs {
            bundle.classLoader = ChallengeRecordArgs::class.java.classLoader
            return ChallengeRecordArgs(
                bundle.getBoolean("cached", false),
                bundle.getInt("recordId", -99),
                bundle.getString("previewPath"),
            )
        }
    }
}
