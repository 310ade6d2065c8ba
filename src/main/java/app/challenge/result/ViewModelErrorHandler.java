/*
 * Turns uncaught coroutine failures in ChallengeViewModel work into UI state resets. It registers
 * under CoroutineExceptionHandler.Key, so placing it in a coroutine context makes it the handler
 * there. The kind chosen at construction decides which flag is cleared.
 */
package app.challenge.result;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


public final class ViewModelErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ChallengeViewModel viewModel;

    public final int kind;

    public ViewModelErrorHandler(ChallengeViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        int mode = this.kind;
        ChallengeViewModel viewModel = this.viewModel;
        // Every kind prints the stack trace; kind 1 clears errorState, while kind 0 and any other
        // value clear loadingState.
        switch (mode) {
            case 0:
                throwable.printStackTrace();
                viewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 1:
                throwable.printStackTrace();
                viewModel.errorState.setValue(Boolean.FALSE);
                return;
            default:
                throwable.printStackTrace();
                viewModel.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }
}
