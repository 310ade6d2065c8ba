/*
 * Passes the URI and input event on to x on holder.a.
 */
package app.link

import android.net.Uri
import android.view.InputEvent
import app.link.d_2

suspend fun handleInputEvent(holder: d_2, uri: Uri, event: InputEvent) {
    val v = holder.a
    v.x(uri, event)
}
