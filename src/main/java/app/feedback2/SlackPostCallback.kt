package app.feedback2

import app.functions.ErrorCallback
import app.functions.SuccessCallback
import com.veltelix.feedback.api.SlackMessageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a feedback post (SlackResponseCallback kind 0, on Retrofit's own Callback): a
 * successful HTTP answer with ok=true calls onSuccess; anything else calls onError with Slack's
 * error name, "Unknown" or the failure's message. Either callback may be null.
 */
class SlackPostCallback(
    private val onSuccess: SuccessCallback?,
    private val onError: ErrorCallback?
) : Callback<SlackMessageResponse> {
    override fun onResponse(call: Call<SlackMessageResponse>, response: Response<SlackMessageResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.ok) {
            onSuccess?.invoke()
        } else {
            onError?.invoke(Exception(body?.error ?: "Unknown"))
        }
    }

    override fun onFailure(call: Call<SlackMessageResponse>, t: Throwable) {
        onError?.invoke(Exception(t.message))
    }
}
