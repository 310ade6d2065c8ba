package sense.result.ui

import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import com.facebook.internal.i0_2
import app.fragment.ext.shareFile

/**
 * Shares the recorded file if there is one, otherwise a capture of the result view.
 */
class ResultSaveHandler(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun save() {
        // A recorded file takes precedence and the capture is skipped. The boolean tells shareFile
        // which kind of file it receives.
        if (fragment.input.isNotEmpty()) {
            fragment.shareFile(fragment.input, false)
            return
        }
        val imagePath: String? = i0_2.f(fragment.binding.resultWrapper)?.absolutePath
        // When the capture yields no file, nothing is shared and nothing is reported.
        if (imagePath != null) {
            fragment.shareFile(imagePath, true)
        }
    }
}
