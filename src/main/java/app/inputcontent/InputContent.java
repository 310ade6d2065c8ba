/*
 * Abstraction over committed input content: its raw info, URIs, description and permission
 * request.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    Object getInfo();

    Uri getContentUri();
    void requestPermission();
    ClipDescription getDescription();
    Uri getLinkUri();
}
