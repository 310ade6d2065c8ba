/*
 * Navigates from the topic list fragment to the sense topic levels destination, passing the chosen
 * topic's id in a bundle under the "topicId" key.
 */
package app.screen.browse

import android.os.Bundle
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import app.fragment.ext.navigateTo
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment

class SenseTopicLevelsOpener(private val fragment: SenseTopicListFragment) { suspend operator fun invoke(topic: SenseTopic) = fragment.run {
    Bundle()
        .apply { putString("topicId", topic.id) }
        .let { navigateTo(R.id.senseTopicLevelsFragment, it) }
} }
