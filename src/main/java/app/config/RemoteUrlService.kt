package app.config

import er.f_2
import er.w_2
import er.y_2
import vp.t0_2

/**
 * The request address is passed in as a plain string on each call.
 */
interface RemoteUrlService {
    @f_2
    @w_2
    suspend fun fetch(@y_2 url: String): t0_2
}
