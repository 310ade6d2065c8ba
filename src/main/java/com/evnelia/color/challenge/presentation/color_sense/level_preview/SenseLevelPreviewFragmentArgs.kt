package com.evnelia.color.challenge.presentation.color_sense.level_preview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The preview's arguments under the keys SenseLevelClickRunnable puts: "topicId" and "levelId".
 */
data class SenseLevelPreviewFragmentArgs(val topic: String, val levelId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SenseLevelPreviewFragmentArgs =
            SenseLevelPreviewFragmentArgs(bundle.getString("topicId").orEmpty(), bundle.getInt("levelId"))
    }
}
