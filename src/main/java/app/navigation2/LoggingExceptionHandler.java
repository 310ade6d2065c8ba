/*
 * Coroutine context element registered under CoroutineExceptionHandler.Key; for any coroutine
 * whose context holds it, an uncaught throwable is printed to standard error, and nothing else is
 * done, so no state is reset.
 */
package app.navigation2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler that logs any uncaught exception via [Throwable.printStackTrace].
 */
public final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public LoggingExceptionHandler(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        throwable.printStackTrace();
    }
}
