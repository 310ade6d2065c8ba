package app.feedback

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Slack Web API client: Gson bodies, 30-second timeouts, every request signed by
 * FeedbackInterceptor. The base URL is a setting: Slack by default; runs and tests point it at the
 * Slack stand-in server on this machine.
 */
object SlackClient {
    @JvmField
    var baseUrl = "https://slack.com/api/"

    @JvmStatic
    fun create(): SlackApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(FeedbackInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(client)
            .build()
            .create(SlackApi::class.java)
    }
}
