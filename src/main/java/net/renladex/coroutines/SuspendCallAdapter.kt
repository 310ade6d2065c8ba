/*
 * Runs a Retrofit suspend service method. It adapts the call, then starts a small suspending block
 * on the caller's continuation that awaits the HTTP result. Unit-returning methods enqueue the
 * call with a callback that accepts a null body and cancel it when the coroutine is cancelled.
 * Other methods use Retrofit's await. The return value is either the result or the suspension
 * marker.
 */
package net.renladex.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpServiceMethod
import retrofit2.RequestFactory
import retrofit2.await
import retrofit2.suspendAndThrow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SuspendCallAdapter<ResponseT : Any?>(
    requestFactory: RequestFactory,
    callFactory: okhttp3.Call.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    private val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
    private val isUnitCall: Boolean
) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

    override fun adapt(call: Call<ResponseT>, args: Array<Any?>): Any? {
        val adaptedCall = callAdapter.adapt(call)
        // The suspending service method receives its continuation as the last argument.
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            val awaitBody: suspend () -> Any? = if (isUnitCall) {
                {
                    @Suppress("UNCHECKED_CAST")
                    val unitCall = adaptedCall as Call<Unit?>
                    // The cancellation handler is registered before enqueue, so a cancellation
                    // that arrives at any point after that stops the request.
                    suspendCancellableCoroutine<Any?> { cancellable ->
                        cancellable.invokeOnCancellation(CancelOnCancel(unitCall, 1))
                        unitCall.enqueue(ResponseCallback(cancellable, 1))
                    }
                }
            } else {
                {
                    @Suppress("UNCHECKED_CAST")
                    (adaptedCall as Call<Any>).await()
                }
            }
            // Runs the block on the current thread and returns its value directly, or
            // COROUTINE_SUSPENDED if it suspends.
            return awaitBody.startCoroutineUninterceptedOrReturn(continuation)
        } catch (e: VirtualMachineError) {
            // Fatal JVM errors are rethrown at once and not routed through the continuation.
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Other exceptions thrown synchronously are delivered by suspending and then resuming
            // with the exception, so the caller receives them from the suspend call rather than
            // from adapt.
            val rethrow: suspend () -> Any? = { e.suspendAndThrow() }
            return rethrow.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
