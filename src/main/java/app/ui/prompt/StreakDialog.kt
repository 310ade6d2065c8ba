/*
 * Shows a non-cancelable streak dialog built from a streak count and a streak type, which the
 * arguments store as a StreakType ordinal. The type decides the texts, the images, which views are
 * visible and which events are logged. onPrepare configures the views and logs the popup event;
 * onClickListener reads the type again on each tap. For a lost streak, the primary button goes
 * through a rewarded ad before the dialog closes and primaryAction runs. For other types the
 * primary button only logs and closes. The secondary button, visible only for a lost streak,
 * closes the dialog and runs secondaryAction.
 */
package app.ui.prompt

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingDialogFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.StreakDialogBinding
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showRewardedAdWithProgress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StreakDialog : BaseBindingDialogFragment<StreakDialogBinding>() {

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
    private val jobQueue = CoroutineExceptionHandler { _, _ -> }

    override fun createBinding(): StreakDialogBinding = StreakDialogBinding.inflate(layoutInflater)

    override fun onPrepare() {
        // Back presses and outside taps cannot close the dialog; only the button handlers call
        // dismiss.
        isCancelable = false
        val streakCount = arguments?.getInt("streak_count") ?: 0
        // getInt returns a plain Int, so this block runs whenever arguments exist; a missing key
        // reads as 0 and matches whichever StreakType has ordinal 0. Types are compared by
        // ordinal, so reordering StreakType changes which layout a stored value selects.
        arguments?.getInt("streak_type")?.let { streakType ->
            val isLost = streakType == StreakType.LOST.ordinal
            val isStart = streakType == StreakType.START.ordinal
            val isReturn = streakType == StreakType.RETURN.ordinal
            val isNewJoin = streakType == StreakType.NEW_JOIN.ordinal

            // NEW_JOIN and any unlisted type map to null and log no popup event.
            when {
                isStart -> "osv_popup_streak"
                isLost -> "osv_popup_streak_lost"
                isReturn -> "osv_backapp_streak"
                else -> null
            }?.let { name ->
                logFragmentEvent(name, null)
            }

            binding.tvStreakTitle.visibility = if (isStart) View.VISIBLE else View.GONE
            binding.btnSecondary.visibility = if (isLost) View.VISIBLE else View.GONE
            binding.ivWatchAds.visibility = if (isLost) View.VISIBLE else View.GONE
            binding.tvPrimary.text = getString(
                when {
                    isStart || isNewJoin -> R.string.got_it
                    isLost -> R.string.repair_streak
                    else -> R.string.continue_text
                },
            )
            if (isLost) binding.btnSecondary.text = getString(R.string.no_thanks)

            // Example: a count of 5 with LOST fills streak_lost_fmt with 5; any other type fills
            // streak_start_fmt with 5 instead.
            binding.tvTitle.text = getString(if (isLost) R.string.streak_lost_fmt else R.string.streak_start_fmt, streakCount)
            binding.tvMessge.text = when {
                isStart || isNewJoin -> getString(R.string.streak_start_msg)
                isLost -> getString(R.string.streak_lost_msg, streakCount)
                else -> getString(R.string.report_message, streakCount)
            }
            binding.ivStreak.setImageResource(if (isLost) R.drawable.ic_streak_lost else R.drawable.ic_streak_on)
            binding.tvStreakCount.setTextColor(resources.getColor(if (isLost) R.color.black300 else R.color.white500, null))
        }
        // This is set outside the let block, so the count label is filled even when arguments is
        // null, showing 0.
        binding.tvStreakCount.text = streakCount.toString()
        i0_2.d0(binding.btnPrimary, ::onClickListener)
        i0_2.d0(binding.btnSecondary, ::onClickListener)
    }

    private fun onClickListener(view: View) {
        val streakType = arguments?.getInt("streak_type") ?: 0
        val isLost = streakType == StreakType.LOST.ordinal
        when (view.id) {
            R.id.btn_primary -> lifecycleScope.launch(jobQueue) {
                // For a lost streak, closing and primaryAction are left to the callback given to
                // showRewardedAdWithProgress, so the dialog stays open until that helper calls it.
                if (isLost) {
                    logFragmentEvent("click_repair_streak", null)
                    showRewardedAdWithProgress {
                        dismiss()
                        primaryAction?.invoke()
                    }
                } else {
                    if (streakType == StreakType.START.ordinal || streakType == StreakType.NEW_JOIN.ordinal) {
                        logFragmentEvent("click_got_it_streak", null)
                    }
                    // Non-lost types only close here; primaryAction is never invoked for them.
                    dismiss()
                }
            }

            R.id.btn_secondary -> lifecycleScope.launch(jobQueue) {
                if (isLost) logFragmentEvent("click_nothank_streak", null)
                dismiss()
                secondaryAction?.invoke()
            }
        }
    }
}
