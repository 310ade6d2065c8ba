/*
 * Runs a no-argument function from a suspending context and discards its result.
 */
package app.navigation2

suspend fun (() -> Any?).actionInvoker() {
    this.invoke()
}
