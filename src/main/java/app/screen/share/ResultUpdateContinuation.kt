/*
 * Judges a coloring once the result list is as long as the filter's bucket list: it waits half a
 * second, joins the view model's completed list and checks it against the filter's answers. A
 * match shows the completed text in the success color, plays the animation and logs a completed
 * event; otherwise it shows the failed text and logs a failed event.
 */
package app.screen.share

import app.fragment.ext.logFragmentEvent
import com.facebook.internal.i0_2.m0 as showView
import app.ui.binding.ProgressGameBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment
import kotlinx.coroutines.delay

internal suspend fun FilterRecordColoringFragment.updateResult(result: List<Int>) {
    val filter = getViralFilter().filter
    if(filter !is FilterChallenge.ViralColoring) return
    if (result.size == filter.buckets.size){
        delay(500)
        // The check reads the view model state after the delay, not the passed list; for example
        // [2,0,1] becomes "2,0,1", which must equal an answers entry exactly.
        val result = getColoringViewModel().completedResultList.value.joinToString(",")
        val currentFilter = getViralFilter().filter
        if (currentFilter is FilterChallenge.ViralColoring && currentFilter.answers.contains(result)){
            val successColor = resources.getColor(R.color.success, null)
            (binding as ProgressGameBinding).tvResult.text = getString(R.string.completed)
            (binding as ProgressGameBinding).tvResult.setTextColor(successColor)
            showView((binding as ProgressGameBinding).tvResult)
            (binding as ProgressGameBinding).loadingAnimation.playAnimation()
            logFragmentEvent("completed_play_challenge", mapOf("video_name" to getViralFilter().name))
        }else{
            val failedColor = resources.getColor(R.color.camera, null)
            (binding as ProgressGameBinding).tvResult.text = getString(R.string.failed)
            (binding as ProgressGameBinding).tvResult.setTextColor(failedColor)
            showView((binding as ProgressGameBinding).tvResult)
            logFragmentEvent("failed_play_challenge", mapOf("video_name" to getViralFilter().name))
        }
    }
}
