/*
 * Adapts the platform InputContentInfo to InputContent, with each accessor and requestPermission
 * forwarding straight to the held instance. It either wraps an existing info or builds a new one
 * from the given URIs and description.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContent {
    public final InputContentInfo info;

    /**
     * Takes Object and casts it, so anything other than an InputContentInfo fails here with
     * ClassCastException.
     */
    public InputContentInfoWrapper(Object obj) {
        this.info = (InputContentInfo) obj;
    }

    @Override // app.inputcontent.InputContent
    public final Object getInfo() {
        // Returns the platform object itself, for callers that need the raw instance.
        return this.info;
    }

    @Override // app.inputcontent.InputContent
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override // app.inputcontent.InputContent
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override // app.inputcontent.InputContent
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override // app.inputcontent.InputContent
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.info = new InputContentInfo(uri, clipDescription, uri2);
    }
}
