/*
 * Handles a OneLineLevel by filling photoResult and applying one of two i0_2 calls to btnPlay,
 * depending on inputMode.
 */
package app.oneline.video

import app.work.load
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment
import com.facebook.internal.i0_2

/** Loads the result photo and shows or hides the play button. */
class UpdateResultPhotoCoroutine(private val f: OneLineResultFragment) :
    suspend (OneLineLevel) -> Unit {
    override suspend fun invoke(level: OneLineLevel) {
        // A level id of 0 leaves the photo and button untouched.
        if (level.id == 0) return
        val b = f.binding
        // With an empty inputMode the image comes from resultLazy's value. Otherwise inputMode
        // itself is the image source.
        if (f.inputMode.isEmpty()) {
            load(f.resultLazy.value, b.photoResult)
            i0_2.D(b.btnPlay)
        } else {
            load(f.inputMode, b.photoResult)
            i0_2.m0(b.btnPlay)
        }
    }
}
