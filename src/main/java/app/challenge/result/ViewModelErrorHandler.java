package app.challenge.result;

import app.fragment.ext.ExceptionKey;
import coroutine.ContextElement;
import coroutine.CoroutineContextNode;
import errors.ExceptionHandler;

/**
 * Coroutine exception handler. Every kind prints the stack trace. Kind 1 sets errorState to false;
 * kind 0 and every other value emit false to loadingState.
 */
public final class ViewModelErrorHandler extends ContextElement implements ExceptionHandler {
    public final ChallengeViewModel viewModel;

    public final int kind;

    public ViewModelErrorHandler(ChallengeViewModel viewModel, int kind) {
        super(ExceptionKey.handler);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContextNode context, Throwable throwable) {
        int mode = this.kind;
        ChallengeViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                throwable.printStackTrace();
                viewModel.loadingState.emit(Boolean.FALSE);
                return;
            case 1:
                throwable.printStackTrace();
                viewModel.errorState.update(Boolean.FALSE);
                return;
            default:
                throwable.printStackTrace();
                viewModel.loadingState.emit(Boolean.FALSE);
                return;
        }
    }
}
