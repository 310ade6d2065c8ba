package app.config

import retrofit2.http.GET as f_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url as y_2
import okhttp3.ResponseBody as t0_2

/**
 * The request address is passed in as a plain string on each call.
 */
interface RemoteUrlService {
    @f_2
    @w_2
    suspend fun fetch(@y_2 url: String): t0_2
}
