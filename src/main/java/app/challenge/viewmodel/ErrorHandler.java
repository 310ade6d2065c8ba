/*
 * Coroutine exception handler bound to a SenseResultViewModel. After printing the stack trace, it
 * passes FALSE to channels of that view model, and handlerType chooses which ones.
 */
package app.challenge.viewmodel;

import kotlinx.coroutines.CoroutineExceptionHandler;



import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int handlerType;
    public final SenseResultViewModel viewModel;

    public ErrorHandler(SenseResultViewModel senseResultViewModel, int handlerType) {
        super(CoroutineExceptionHandler.Key);
        this.handlerType = handlerType;
        this.viewModel = senseResultViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Type 0 passes FALSE to both winChannel and videoReady. Every other type passes FALSE
        // only to levelChannel, so unknown values fall into the level branch.
        switch (this.handlerType) {
            case 0:
                throwable.printStackTrace();
                this.viewModel.winChannel.h(Boolean.FALSE);
                this.viewModel.videoReady.g(Boolean.FALSE);
                return;
            default:
                throwable.printStackTrace();
                this.viewModel.levelChannel.h(Boolean.FALSE);
                return;
        }
    }
}
