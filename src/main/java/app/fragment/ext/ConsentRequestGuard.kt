package app.fragment.ext

import consent.ConsentCallback
import failure.RequestError

/**
 * Passes a consent outcome on to the fragment's callback, marking the delivery so that
 * setAdsEnabled calls made from inside the callback start no new consent request.
 */
class ConsentRequestGuard(private val callback: ConsentCallback) : ConsentCallback {

    override fun onLoaded() = deliver { callback.onLoaded() }

    override fun onDismissed() = deliver { callback.onDismissed() }

    override fun onClosed() = deliver { callback.onClosed() }

    override fun onFailed(requestCount: Int, maxRequest: Int) = deliver { callback.onFailed(requestCount, maxRequest) }

    override fun onError(error: RequestError) = deliver { callback.onError(error) }

    override fun onResult(subscribed: Boolean) = deliver { callback.onResult(subscribed) }

    private fun deliver(action: () -> Unit) {
        delivering = true
        try {
            action()
        } finally {
            delivering = false
        }
    }

    companion object {
        /** True while an outcome is being delivered to a fragment. */
        var delivering = false
    }
}
