package app.oneline.video

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of OneLineViewModel's record save: a failure is printed and the loading state
 * ends, so the screen does not stay behind its loading overlay. [kind] is the save it guards
 * (1 = the recorded video into the library).
 */
class ErrorHandler(
    private val viewModel: OneLineViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.loadingFlow.value = false
    }
}
