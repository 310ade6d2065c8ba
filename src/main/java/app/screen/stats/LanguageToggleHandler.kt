/*
 * With false, moves on to the next screen; with true, relaunches MainActivity with an extra saying
 * it came from language selection.
 */
package app.screen.stats

import android.content.Intent
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.language.LanguageFragment

fun LanguageFragment.handleLanguageToggle(isEnabled: Boolean) {
    if (!isEnabled) navigateNext() else {
        val context = requireContext()
        val i = Intent(context, MainActivity::class.java)
        // Together these flags clear the existing task, so MainActivity starts as its only
        // activity.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        i.putExtra("FROM_LANGUAGE", true)
        context.startActivity(i)
    }
}
