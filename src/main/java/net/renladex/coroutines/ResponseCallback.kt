/*
 * Connects Retrofit's callback API to a suspended coroutine. Each response or failure resumes the
 * stored continuation once, either with a value or with an exception. The kind fixed at
 * construction decides how strictly a response body is checked.
 */
package net.renladex.coroutines

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Invocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// kind 0 resumes with a non-null body, kind 1 with a nullable body, any other kind with the whole response.
internal class ResponseCallback<T>(private val continuation: Continuation<Any?>, val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // Throws if the request carries no Invocation tag.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val service = invocation.service()
                        val method = invocation.method()
                        // The message names the service interface and the method, so the caller
                        // can see which endpoint returned an empty body.
                        val e = KotlinNullPointerException(
                            "Response from " +
                                    service.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // A non-successful status becomes an HttpException that wraps the whole
                    // response.
                    continuation.resumeWithException(HttpException(response))
                }
            }

            1 -> {
                if (response.isSuccessful) {
                    // A successful response with no body resumes with null instead of failing.
                    continuation.resume(response.body())
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            else -> continuation.resume(response)
        }
    }

    /**
     * Transport or conversion errors reach the suspended caller as exceptions.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
