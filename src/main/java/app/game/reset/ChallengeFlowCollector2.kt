package app.game.reset

import androidx.lifecycle.viewModelScope
import app.filter.ui2.HideLoadingStateCollector
import app.filter.ui2.VideoFilterViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches a failed save of the result screen: the failure (null) is emitted and busy cleared on
 * the main thread, so the screen shows save_record_failed instead of staying busy.
 */
class ChallengeFlowCollector2(private val viewModel: VideoFilterViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.viewModelScope.launch { HideLoadingStateCollector(viewModel)() }
    }
}
