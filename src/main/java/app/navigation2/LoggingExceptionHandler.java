package app.navigation2;

import fp.v_2;

/**
 * Exception handler that logs any uncaught exception via [Throwable.printStackTrace].
 */
public final class LoggingExceptionHandler extends hm.a_2 implements v_2 {
    public final int kind;

    public LoggingExceptionHandler(int kind) {
        super(ge.m_2.f);
        this.kind = kind;
    }

    @Override
    public final void i(hm.j_2 context, Throwable throwable) {
        // Only prints the stack trace; the throwable is not rethrown from this method.
        throwable.printStackTrace();
    }
}
