package app.feedback

import okhttp3.Interceptor
import okhttp3.Response

/** Signs every Slack request with the bot token of the app's FeedbackConfiguration. */
class FeedbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = com.bumptech.glide.c_2.d?.slackToken.orEmpty()
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
