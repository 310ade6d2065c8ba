/*
 * Works as a coroutine cancellation handler that cancels the wrapped Retrofit call and ignores
 * both the cause and the kind.
 */
package net.renladex.coroutines

import retrofit2.Call

internal class CancelOnCancel<T>(private val call: Call<T>, val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
