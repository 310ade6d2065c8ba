/*
 * Logs a preview event for a sense topic, with the topic's name as the category parameter.
 */
package sense.preview

import app.fragment.ext.logFragmentEvent
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment

class TopicPreviewAnalytics(
    private val fragment: SenseLevelPreviewFragment
) : suspend (SenseTopic) -> Unit {
    override suspend fun invoke(topic: SenseTopic) {
        // lowercase() uses the invariant locale, so the same topic name yields the same value on
        // every device.
        fragment.logFragmentEvent(
            "osv_preview_1detailed_galromex",
            hashMapOf("color_cat" to topic.name.lowercase())
        )
    }
}
