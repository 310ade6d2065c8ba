/*
 * Checks whether a server answers a line-based ping. It connects to host and port, sends Ping plus
 * a newline, and returns true only when the first reply line is exactly OK.
 */
package app.download

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import java.util.concurrent.Callable
import util.CommonUtils

class ProxyPingTask(val host: String, val port: Int) : Callable<Boolean> {
    override fun call(): Boolean {
        var socket: Socket? = null

        try {
            kotlin.jvm.internal.k_2.m("ProxyServer", "call: ")

            socket = Socket(host, port).apply {
                // A 2000 ms read timeout makes a silent server end in the catch block with false.
                soTimeout = 2000
            }

            val outputStream = socket.getOutputStream()
            outputStream.write("Ping\n".toByteArray(CommonUtils.defaultCharset))
            outputStream.flush()

            val reader = BufferedReader(
                InputStreamReader(
                    socket.getInputStream()
                )
            )

            val response = reader.readLine()
            return "OK".equals(response)
        } catch (t: Throwable) {
            t.printStackTrace()
            kotlin.jvm.internal.k_2.m("ProxyServer", "call: " + t.message)
            Log.getStackTraceString(t)

            return  false
        } finally {
            // Runs on every path, including a failed connect where socket is still null.
            CommonUtils.closeQuietly(socket)
        }


    }
}
