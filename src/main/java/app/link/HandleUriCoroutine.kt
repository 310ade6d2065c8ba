/*
 * Passes the URI on to y on holder.a.
 */
package app.link

import android.net.Uri
import app.link.d_2

suspend fun handleUri(holder: d_2, uri: Uri) {
    val v = holder.a
    v.y(uri)
}
