/*
 * Retrofit interface that posts a message body to chat.postMessage and returns a call yielding the
 * response.
 */
package app.feedback

import com.veltelix.feedback.api.SlackMessageBody
import com.veltelix.feedback.api.SlackMessageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SlackApi {

    @POST("chat.postMessage")
    fun postMessage(@Body body: SlackMessageBody): Call<SlackMessageResponse>

}
