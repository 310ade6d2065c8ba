/*
 * Shares the result: a recorded session shares the file at its session key, otherwise a file
 * obtained from the result wrapper view.
 */
package app.challenge.viewmodel

import app.fragment.ext.shareFile
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class ResultShare(private val fragment: SenseLevelResultFragment) {
    fun share() {
        if (fragment.sessionKey.isNotEmpty()) {
            fragment.shareFile(fragment.sessionKey, false)
        } else {
            // If that call yields null, share returns without sharing anything.
            val path = com.facebook.internal.i0_2.f(fragment.binding.resultWrapper)?.absolutePath ?: return
            fragment.shareFile(path, true)
        }
    }
}
