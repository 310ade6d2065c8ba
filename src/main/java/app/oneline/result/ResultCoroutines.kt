package app.oneline.result

import app.oneline.video.OneLineResultFragmentArgs
import app.oneline.video.VideoRequest
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment
import kotlinx.coroutines.CoroutineScope

/*
 * The collector blocks OneLineResultV2Fragment names as `XCoroutine(fragment, null)` (compiled
 * coroutine lambdas); their bodies are the functions of this package.
 */
fun ShowResultPhotoCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (OneLineLevel) -> Unit = { showResultPhoto(it, f) }
fun SaveRecordToastCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (Boolean) -> Unit = { saveRecordToast(it, f) }
fun SaveFileToastCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (Boolean) -> Unit = { saveFileToast(it, f) }
fun LoadingVisibilityCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (Boolean) -> Unit = { loadingVisibility(it, f) }
fun ResultActionCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (VideoRequest) -> Unit = { resultAction(it, f) }
fun CounterUpdateCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend (Int) -> Unit = { counterUpdate(it, f) }
fun ShareResultCoroutine(f: OneLineResultV2Fragment, c: Any?): suspend CoroutineScope.() -> Unit = { shareResult(f) }

/** The level number the helpers read: the level id (the list, play and unlock key on it). */
val OneLineResultFragmentArgs.level get() = levelId
