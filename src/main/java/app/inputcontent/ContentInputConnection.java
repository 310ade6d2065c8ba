/*
 * Wraps an InputConnection so that content an input method commits goes first to a
 * DispatchListener, and reaches the wrapped connection only when the listener declines it. The
 * wrapper is created non-mutable, so its target stays fixed.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import payload.ContentPayload;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final DispatchListener listener;

    public ContentInputConnection(InputConnection target, DispatchListener dispatchListener) {
        super(target, false);
        this.listener = dispatchListener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // A null info or an API level below 25 yields a null payload. Because of the
        // short-circuit, super.commitContent runs only when commitContentInternal returns false.
        return this.listener.commitContentInternal((inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new ContentPayload(new InputContentInfoWrapper((Object) inputContentInfo), 6), i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
