/*
 * Base for runnable download tasks that share cancellation state, a header list, a response and a
 * progress callback. sendRequest copies the task's headers minus connection-level ones, adds a
 * byte Range built from its arguments and runs the request. It wraps the result in a
 * NetworkResponse, or returns null on any error. updateProgress turns counts into a percent and
 * delivers each higher percent on the main thread. cancel, isCancelled and throwIfCancelled share
 * one atomic state flag.
 */
package app.download

import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.widget.y_2
import client.RequestExecutor
import coroutines.CoroutineLauncher
import errors.TaskCancelledException
import http.HttpRequest
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import network.AdLoadCallback
import network.NetworkResponse
import options.RequestOptions
import request.NetRequest
import app.work.TaskRunnable
import util.CommonUtils

abstract class DownloadTask : Runnable {
    companion object {
        /**
         * Shared across all tasks; each construction increments it.
         */
        val idCounter: AtomicLong = AtomicLong()
    }
    @Volatile
    var config: CoroutineLauncher? = null
        get() = field

    @Volatile
    var headers: MutableList<Header>? = null
        get() = field

    @Volatile
    var url: String? = null
        get() = field

    @Volatile
    var filePath: String? = null
        get() = field

    @Volatile
    var response: NetworkResponse? = null
        get() = field

    @Volatile
    var callback: DownloadCallback? = null
        get() = field

    val progressCount: AtomicInteger = AtomicInteger()
    val bytesCount: AtomicLong = AtomicLong()
    // 0 = active, 1 = cancelled
    val state: AtomicInteger = AtomicInteger(0)
    /**
     * Starts at -1 so that a first report of 0 percent still passes the increasing-only check.
     */
    var lastPercent = -1

    constructor(launcher: CoroutineLauncher, options: RequestOptions) {
        this.config = launcher
        idCounter.incrementAndGet()
    }

    @Throws(TaskCancelledException::class)
    fun throwIfCancelled() {
        if (this.isCancelled()) {
            throw TaskCancelledException()
        }
    }

    /**
     * Only moves 0 to 1, so repeated calls change nothing.
     */
    open fun cancel() {
        state.compareAndSet(0, 1)
    }

    fun getResponseCode(): Int {
        val response = this.response
        // No response yet gives 0, which isSucceeded treats as not succeeded.
        return if (response != null) (response.data as ResponseBody).code else 0
    }

    fun isCancelled(): Boolean {
        return state.get() == 1
    }

    fun isSucceeded(): Boolean {
        return getResponseCode() == 1
    }

    fun sendRequest(source: Source, rangeStart: Int, rangeEnd: Int, method: String): NetworkResponse? {
        val handle = AdLoadCallback(17)
        val request = NetRequest(5)
        val headerMap: MutableMap<String?, String?> = HashMap()
        request.url = source.url
        "HEAD".equals(method, ignoreCase = true)
        val requestHeaders: MutableList<Header>? = this.headers
        if (requestHeaders != null && requestHeaders.isNotEmpty()) {
            for (header in requestHeaders) {
                // A caller-supplied Range is dropped because one is rebuilt from the arguments
                // below; Connection, Proxy-Connection and Host are also left out.
                if ("Range".equals(
                        header.name,
                        ignoreCase = true
                    ) || "Connection".equals(
                        header.name,
                        ignoreCase = true
                    ) || "Proxy-Connection".equals(
                        header.name,
                        ignoreCase = true
                    ) || "Host".equals(header.name, ignoreCase = true)
                ) {
                    continue
                }
                headerMap.put(header.name, header.value)
            }
        }
        val mainHandler: Handler = CommonUtils.mainHandler

        // For example, (0, 99) gives 0-99, (500, 0) gives 500-, (-1, 200) gives -200, and (0, 0)
        // gives null, so no Range header is sent.
        var rangeValue: String? = when {
            rangeStart >= 0 && rangeEnd > 0 -> "$rangeStart-$rangeEnd"
            rangeStart > 0 -> "$rangeStart-"
            rangeStart < 0 && rangeEnd > 0 -> "-$rangeEnd"
            else -> null
        }

        if (rangeValue!=null){
            headerMap["Range"]= "bytes=$rangeValue"
        }
        val networkLibrary = DownloadSettings.enabled
        val okHttpClient = PrimarySource.getInstance()
        val volleyClient = FallbackSource.getInstance()
        val baseClient = if (this.response == null) okHttpClient else volleyClient
        request.headers = headerMap
        val headerBuilder = y_2(2)

        try {
            val headersDebug = request.headers as Map<String?, String?>?
            if (headersDebug != null) {
                for ((key, value) in headersDebug) {
                    // Entries with empty keys are skipped, and null values are sent as empty
                    // strings.
                    if (TextUtils.isEmpty(key)) {
                        continue
                    }
                    headerBuilder.b(key, value ?: "")
                }
            }
            headerBuilder.a(request.url as String?)
            headerBuilder.h()
            val httpRequest = HttpRequest(headerBuilder)
            val response =  (handle.client as RequestExecutor)
                .prepare(httpRequest)
                .execute()

            kotlin.jvm.internal.k_2.l("NetworkSoureVolleyImpl", "response code = ", response.statusCode())
            return NetworkResponse(response, request)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return  null
    }

    fun updateProgress(total: Int, current: Int) {
        // Non-positive totals and negative positions are ignored, which also avoids dividing by
        // zero.
        if (total <= 0 || current < 0) {
            return
        }

        val downloadMode = DownloadSettings.downloadMode
        val code = this.getResponseCode()
        // Mode 1 always reports progress; mode 2 only when the response code is 1
        if (downloadMode == 1 || (downloadMode == 2 && code == 1)) {
            // For example, 37 of 200 gives 18.5, truncated to 18; 250 of 200 gives 125, clamped to
            // 100.
            var percent = (current.toFloat() / total.toFloat() * 100.0f).toInt()
            if (percent > 100) {
                percent = 100
            }

            // Under the lock a percent is kept only if it is higher than the last one, so
            // concurrent callers deliver each value at most once.
            synchronized(this) {
                if (percent <= this.lastPercent) {
                    return
                }

                this.lastPercent = percent
            }

            val runnable = run {
                TaskRunnable(this, 13)
            }

            // The progress runnable always runs on the main thread: inline when already there,
            // otherwise posted to the main handler.
            if (CommonUtils.isMainThread()) {
                runnable.run()
            } else {
                CommonUtils.mainHandler.post(runnable)
            }
        }
    }
}
