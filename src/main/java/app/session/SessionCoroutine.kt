/*
 * Hands the session to the repository delegate's C and returns its result.
 */
package app.session

import app.store.SessionStore

class SessionCoroutine(
    private val repository: SessionHolder,
    private val session: SessionStore
) {
    suspend fun run(): Any? {
        return repository.delegate.C(session)
    }
}
