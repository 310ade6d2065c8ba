/*
 * A Retrofit GET to a URL given per call, streaming the response body.
 */
package app.config

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody

interface RemoteUrlService {
    @GET
    @Streaming
    suspend fun fetch(@Url url: String): ResponseBody
}
