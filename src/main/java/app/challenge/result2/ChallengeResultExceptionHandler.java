/*
 * Coroutine exception handler tied to one ChallengeResultViewModel. After printing the stack
 * trace, it writes Boolean.FALSE to view-model state chosen by kind: kind 0 also clears
 * saveChannel, kind 1 clears loadChannel, and loadingState is cleared for every kind. A failed
 * coroutine therefore never leaves loadingState set to true.
 */
package app.challenge.result2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler that logs the throwable via [Throwable.printStackTrace] and resets
 * the view model's state flags; [kind] selects which flags are reset.
 */
public final class ChallengeResultExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final ChallengeResultViewModel viewModel;

    public ChallengeResultExceptionHandler(ChallengeResultViewModel viewModel, int kind) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context and route uncaught failures here.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        int kind = this.kind;
        ChallengeResultViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                throwable.printStackTrace();
                hp.u_2 saveChannel = viewModel.saveChannel;
                // The same FALSE value is passed first to the channel's h and then to
                // loadingState's g, so both signals report the same outcome.
                Boolean value = Boolean.FALSE;
                saveChannel.h(value);
                viewModel.loadingState.g(value);
                break;
            }
            case 1: {
                throwable.printStackTrace();
                hp.u_2 loadChannel = viewModel.loadChannel;
                Boolean value = Boolean.FALSE;
                loadChannel.h(value);
                viewModel.loadingState.g(value);
                break;
            }
            // Any kind other than 0 or 1 resets only loadingState and leaves both channels
            // untouched.
            default: {
                throwable.printStackTrace();
                viewModel.loadingState.g(Boolean.FALSE);
            }
        }
    }
}
