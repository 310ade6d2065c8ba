package app.game.reset

import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A capture of the round's picture that failed (CaptureAndSaveJob under PlayStateUpdater): it is logged. */
class CaptureErrorHandler(private val fragment: ChallengePlayFragment) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
