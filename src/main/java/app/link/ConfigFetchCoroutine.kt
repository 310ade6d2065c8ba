/*
 * Returns the result of calling n on holder.a.
 */
package app.link

import app.link.d_2

suspend fun fetchConfig(holder: d_2): Any? {
    val v = holder.a
    return v.n()
}
