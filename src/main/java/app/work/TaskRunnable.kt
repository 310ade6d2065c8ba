/*
 * Packs many unrelated small jobs into one Runnable. run() switches on mode, casts target to the
 * type that mode expects and does that job, so target and mode must be built as a matching pair or
 * the cast throws ClassCastException. The jobs include widget refreshes, list auto-scrolling that
 * reposts itself each animation frame, reading and clearing a table modification log before
 * notifying observers, a local proxy server lifecycle, flushing buffered events to storage,
 * draining a reference queue, and camera and surface cleanup. The three helper methods serve modes
 * 10, 23 and 27 and read the same target. Mode 9 and any unlisted mode reach the MediaView branch.
 */
package app.work

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.PointF
import android.hardware.Camera
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.lifecycle.d0_2
import androidx.viewpager.widget.j_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import ads.AdLoadCallback
import app.download.LocalProxySelector
import app.download.ProxyDebug
import app.download.ProxyPingTask
import app.download.ProxyServer
import app.download.ProxyTask
import app.download.SafeRunnable
import cache.ReferenceTracker
import cache.TrackedReference
import camera.Camera1Engine
import camera.CameraCallback
import camera.CameraSession
import camera.EngineThread
import camera.FocusResetTask
import camera.SessionTask
import dao.EventDao
import dispatch.DispatchTask
import events.EventBuffer
import executor.CallableTask
import executor.TaskExecutors
import gesture.Gesture
import holders.ValueTriple
import io.IoUtils
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.util.ArrayDeque
import java.util.concurrent.FutureTask
import java.util.concurrent.locks.Lock
import jobs.JobQueue
import jobs.QueuedJob
import kotlin.jvm.internal.k_2
import loader.LoaderListener
import logging.Logger
import media.WorkerHandler
import panel.StateController
import preview.PreviewReleaser
import query.SimpleSQLiteQuery
import refresh.Refresher
import render.RenderScheduler
import room.InvalidationTracker
import room.ObserverWrapper
import scroll.ListAutoScroller
import service.RemoteServiceConnection
import session.SessionHolder
import sqlite.DatabaseStatement
import sqlite.SupportSQLiteDatabase
import storage.EventStorage
import tick.TickHandler
import view.CameraView

/**
 * target is untyped and each mode casts it on every run; mode 4 reposts this same instance, so
 * each frame keeps the same target and mode.
 */
class TaskRunnable(val target: Any?, val mode: Int) : Runnable {


    /**
     * Collects column 0 of every log row with invalidated = 1, then runs the tracker's
     * cleanupStatement only if at least one id was found. Mode 10 calls this inside a transaction
     * it opened on the writable database.
     */
    fun readInvalidatedTableIds(): Set<Int> {
        val target = target as InvalidationTracker
        val tableIds: Set<Int> = buildSet {
            // use closes the cursor even if reading throws; rows holding 2, 5 and 2 give the set
            // {2, 5}.
            val cursor: Closeable = target.database.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null) as Closeable
            cursor.use {
                val cursor2 = cursor as Cursor
                while (cursor2.moveToNext()) {
                    add(cursor2.getInt(0))
                }
            }
        }
        // When the set is empty the statement is never touched, so it may be null in that case.
        if (!tableIds.isEmpty()) {


            // A missing statement throws IllegalStateException, which mode 10 catches and logs
            // before returning an empty set, so its transaction is never marked successful.
            if (target.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.".toString())
            }
            val statement: DatabaseStatement = target.cleanupStatement ?: throw IllegalArgumentException("Required value was null.".toString())
            statement.executeUpdate()
        }
        return tableIds
    }



    /**
     * Holds the connection's lock while it builds an explicit intent for a named service class in
     * the connection's packageName and binds with BIND_AUTO_CREATE; a null context skips the bind
     * without error.
     */
    private fun bindRemoteService() {
        synchronized((target as RemoteServiceConnection).lock) {
            val intent = Intent()
            intent.setClassName((target as RemoteServiceConnection).packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
            val connection = target as RemoteServiceConnection
            val context = connection.context
            if (context != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Under the queue lock, and only while no job is running, picks a due job and sets running, so
     * later calls find running set and pick nothing. Posting to the engine thread's handler
     * happens outside the lock.
     */
    private fun dispatchExpiredTasks() {
        val queue = target as JobQueue
        val expired: QueuedJob? = synchronized(queue.lock) {
            var found: QueuedJob? = null
            if (!queue.running) {
                val currentTimeMillis = System.currentTimeMillis()
                // Deque order decides: the scan stops at the first job with time at or before now,
                // which need not be the earliest one.
                for (job in queue.jobs as ArrayDeque<QueuedJob>) {
                    if (job.time <= currentTimeMillis) {
                        found = job
                        break
                    }
                }
                if (found != null) {
                    queue.running = true
                }
            }
            found
        }
        if (expired != null) {
            val handler: WorkerHandler = ((queue.owner as AdLoadCallback).delegate as EngineThread).handler
            handler.post(DispatchTask(queue, expired, handler, 13))

        }
    }

    /**
     * Each branch assumes a runtime type for target, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (mode)
        {


            0->{


                (target as StateDrawable).apply {

                    // State is refreshed before invalidateSelf, so the redraw it requests sees the
                    // refreshed state.
                    refresh(true)
                    invalidateSelf()

                }
            }




            1->{

                (target as w1_2).n = null
                (target as w1_2).drawableStateChanged()
            }


            2->
            {

                val searchView = target as SearchAutoComplete

                // The flag makes the keyboard request one-shot: the keyboard is shown once and h
                // is cleared, so later runs do nothing until h is set again.
                if (searchView.h) {
                    (searchView.getContext().getSystemService("input_method") as InputMethodManager).showSoftInput(searchView, 0)
                    searchView.h = false


                }
            }



            3->{
                val menuView: ActionMenuView? = (target as Toolbar).c

                if (menuView != null) {
                    menuView.v?.l()
                }
            }
            4-> {
                val autoScroller = target as ListAutoScroller
                // Runs one frame of auto-scroll and reposts itself. Clearing animating stops the
                // loop, and it also turns any run already posted into a no-op.
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current time: stopTime -1 leaves it
                    // unstopped, and deltaTime becomes the base for the first elapsed interval.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val ramp = autoScroller.scroller
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        ramp.startTime = currentAnimationTimeMillis
                        ramp.stopTime = -1
                        ramp.deltaTime = currentAnimationTimeMillis
                        ramp.stopValue = 0.5f
                    }

                    val ramp = autoScroller.scroller
                    // Continues while the ramp has not finished ramping down (stopTime not set, or
                    // now within stopTime + rampDownDuration) and shouldAnimate agrees; otherwise
                    // animating is cleared and nothing is reposted.
                    if (!(ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) && autoScroller.shouldAnimate()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once, so the
                            // target view ends its current touch handling before the list starts
                            // moving, and the event is recycled at once.
                            val cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            autoScroller.targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        // The reset sets deltaTime to the current time, so zero means the ramp was
                        // never started.
                        if (ramp.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        } else {
                            val currentAnimationTimeMillis2 =
                                AnimationUtils.currentAnimationTimeMillis()
                            val value = ramp.valueAt(currentAnimationTimeMillis2)
                            // scale = 4v - 4v², which is 0 at v = 0 and v = 1 and peaks at 1 when
                            // v = 0.5; for example, v = 0.25 gives 1 - 0.25 = 0.75.
                            val scale = value * 4.0f + (-4.0f) * value * value
                            val elapsed = currentAnimationTimeMillis2 - ramp.deltaTime
                            // Moving deltaTime forward now makes the next frame scroll only for
                            // the time since this one.
                            ramp.deltaTime = currentAnimationTimeMillis2
                            // Example: 16 ms elapsed, scale 0.75 and targetVelocity 2.0 give (16 *
                            // 0.75 * 2.0).toInt() = 24 pixels; toInt truncates toward zero, so
                            // very short frames may scroll 0.
                            val round: Int =
                                (elapsed.toFloat() * scale * ramp.targetVelocity).toInt()
                            autoScroller.listView.scrollListBy(round)


                            val view: View = autoScroller.targetView

                            // Posting this same instance schedules the next frame with mode 4
                            // again.
                            view.postOnAnimation(this)


                        }
                    } else {
                        autoScroller.animating = false
                    }
                }
            }

            5->(target as StateController).setState(0)
            6-> {
                android.support.v4.media.session.a_2.z(target)
                SystemClock.uptimeMillis()
                // This path always ends in a NullPointerException
                throw NullPointerException()
            }

            7->{

                val liveData = target as d0_2<Any?>
                // Reads f and replaces it with d0_2.k in one locked step, so a value stored
                // afterwards stays in f for a later run; e() is called outside the lock.
                val pending = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = d0_2.k
                    value
                }
                liveData.e(pending)

            }

            8->{
                (target as LoaderListener).onLoaderReleased()

            }



            10->{

                // The read lock is held for the whole check and read and is released in finally on
                // every path, including the early return below.
                val tracker = target as InvalidationTracker
                val readLock: Lock = tracker.database.readWriteLock.readLock()
                readLock.lock()
                val invalidatedTableIds: Set<Int> = try {
                    // The conditions short-circuit left to right: compareAndSet runs only once the
                    // tracker is initialized, and when it succeeds it clears the pending flag, so
                    // a concurrent run sees false and stops here.
                    if (!(tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.inTransaction())) {
                        return
                    }

                    val writableDatabase: SupportSQLiteDatabase = tracker.database.openHelper.writableDatabase
                    // The log read and the cleanupStatement update share this transaction, which
                    // is marked successful only if readInvalidatedTableIds returns normally;
                    // endTransaction runs either way.
                    writableDatabase.beginTransactionNonExclusive()
                    try {


                        val readInvalidatedTableIds = readInvalidatedTableIds()
                        writableDatabase.setTransactionSuccessful()
                        readInvalidatedTableIds
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    readLock.unlock()
                }


                if (!invalidatedTableIds.isEmpty()) {

                    // Every observer gets the same full id set, and the map stays locked while it
                    // is walked.
                    synchronized(tracker.observerMap) {
                        val iterator = tracker.observerMap.iterator()
                        while (iterator.hasNext()) {
                            val observer = (iterator.next() as Map.Entry<*, *>).value as ObserverWrapper
                            observer.notifyTables(invalidatedTableIds)
                        }

                    }
                }

            }






            11->{

                val pager = target as j_2
                pager.setScrollState(0)
                pager.populate()
            }


            12->{

                val scheduler = target as RenderScheduler
                // The flag is cleared first, so while render() runs the scheduler already reads as
                // not scheduled.
                scheduler.scheduled = false
                scheduler.render()
            }


            13->{
                target as ProxyTask


            }

            // Runs the whole local proxy lifecycle on the calling thread: bind a server socket,
            // install it as the default ProxySelector, check it with a ping, then accept and close
            // connections while state is 1, and finally stop.
            14->{

                try {

                    val server = target as ProxyServer
                    val address: InetAddress = InetAddress.getByName(ProxyServer.host())
                    // Port 0 lets the system choose a free port, with a backlog of 50, bound to
                    // the address of ProxyServer.host(). If binding fails, the server is stopped
                    // and the run ends.
                    server.serverSocket = ServerSocket(0, 50, address)

                } catch (e: IOException) {


                    if (ProxyDebug.enabled) {

                        Log.e("ProxyServer", "create ServerSocket error!  " + Log.getStackTraceString(e))

                    }

                    Log.getStackTraceString(e)
                    (target as ProxyServer).stop()

                    return

                }





                val server = target as ProxyServer
                server.port = server.serverSocket.getLocalPort()

                // getLocalPort returns -1 for an unbound socket; in that case the server stops and
                // no proxy is installed.
                if (server.port == -1) {

                    server.stop()
                } else {

                    // setDefault is process-wide, so every later lookup through the default
                    // ProxySelector goes to LocalProxySelector for this host and port.
                    ProxySelector.setDefault(LocalProxySelector(ProxyServer.host(), server.port))
                    val pingTask = ProxyPingTask(ProxyServer.host(), server.port)
                    val task: FutureTask<*> = CallableTask(pingTask)
                    // The ping runs on a pool thread and is submitted before this thread blocks in
                    // accept() below.
                    TaskExecutors.pool(10).submit(task)

                    // Answer the ping sent through the proxy selector by the ping task
                    var socket: Socket? = null
                    try {

                        socket = server.serverSocket.accept()


                        val soTimeout: Int = 2000 /* 2 seconds */
                        // The 2-second timeout covers reading the ping line, so a connection that
                        // sends nothing ends in an IOException, which is logged before the socket
                        // is closed.
                        socket.setSoTimeout(soTimeout)



                        val inputStream = socket.getInputStream()
                        val inputStreamReader: InputStreamReader = InputStreamReader(inputStream)
                        // Only a first line that is exactly Ping gets OK plus a newline back; any
                        // other line is closed without a reply.
                        if ("Ping" == BufferedReader(inputStreamReader).readLine()) {
                            val os = socket.getOutputStream()
                            os.write("OK\n".toByteArray(IoUtils.charset))
                            os.flush()
                        }
                    } catch (e: IOException) {

                        e.printStackTrace()
                        Log.getStackTraceString(e)

                    } finally {
                        IoUtils.closeQuietly(socket)
                    }


                    k_2.m("ProxyServer", "answerPing: ")

                    val pingOk: Boolean = try {
                        // get() waits for the ping result. A false result or any exception stops
                        // the server and skips the serving loop.
                        if (task.get() as Boolean) {

                            k_2.m("ProxyServer", "pingTest: ")

                            if (ProxyDebug.enabled) {

                                k_2.m("ProxyServer", "Ping OK!")
                            }

                            true
                        } else {

                            Log.e("ProxyServer", "Ping error")

                            server.stop()

                            false
                        }

                    } catch (th: Throwable) {

                        th.printStackTrace()




                        Log.getStackTraceString(th)
                        server.stop()

                        false

                    }

                    if (pingOk) {

                        k_2.l("ProxyServer", "run:  state = ", server.state)

                        // compareAndSet from 0 to 1 lets only one run enter the serving loop; if
                        // state is not 0 here, this run neither serves nor stops the server.
                        if (server.state.compareAndSet(0, 1)) {

                            k_2.l("ProxyServer", "run:  state = ", server.state)

                            if (ProxyDebug.enabled) {

                                k_2.m("ProxyServer", "proxy server start!")
                            }



                            try {

                                var failures = 0

                                // State is checked only between accepts, so a change made
                                // elsewhere takes effect after the next accept returns.
                                while (server.state.get() == 1) {

                                    val client: Socket
                                    try {
                                        client = server.serverSocket.accept()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        Log.getStackTraceString(e)
                                        // failures is never reset, so the fourth accept error over
                                        // the whole loop ends serving: counts 1, 2 and 3 continue,
                                        // and 4 breaks.
                                        if (++failures > 3) {
                                            break
                                        }
                                        continue
                                    }
                                    // Each accepted client is closed at once without being read.
                                    IoUtils.closeQuietly(client)
                                }

                            } catch (th: Throwable) {






                                Log.e("ProxyServer", "proxy server crashed!  " + Log.getStackTraceString(th))

                            }

                            if (ProxyDebug.enabled) {
                                k_2.m("ProxyServer", "proxy server closed!")
                            }
                            // Reached once the loop ends, whether by a state change, the error
                            // limit or a caught crash.
                            server.stop()
                        }
                    }

                }
            }




            15->{

                TaskExecutors.execute(SafeRunnable(target as Runnable))


            }

            16->{

                (target as Refresher).refresh()
            }


            17->{

                ((target as DispatchTask).extra as ObjectAnimator).resume()
            }


            18->{

                TickHandler.onTick(target as TickHandler)
            }

            19->{

                val buffer = target as EventBuffer
                // The pending list is copied and cleared, and scheduled is reset, under the
                // buffer's monitor; events added during the insert below are not in this batch and
                // stay pending.
                val events1: ArrayList<Any?> = synchronized(buffer) {
                    val copy = ArrayList(buffer.pending as List<Any?>)
                    (buffer.pending as MutableList<Any?>).clear()
                    buffer.scheduled = false
                    copy
                }
                val context = buffer.context as Context
                val tableName = buffer.tableName()


                // An empty or null table name drops the batch, which has already been removed from
                // pending.
                if (!TextUtils.isEmpty(tableName)) {
                    try {
                        (EventStorage.get(context).dao as EventDao).insert(tableName, events1)
                    } catch (th: Throwable) {

                        // Any insert failure is logged and the batch is discarded without a retry.
                        Logger.log("insert ignore")
                    }
                }
            }

            20->{
                val requestManager = target as com.bumptech.glide.o_2
                requestManager.e.l(requestManager)

            }
            21->{
                // Blocks the calling thread with no other exit: only an interrupt ends it, and the
                // interrupt flag is set again before returning so the thread's owner can still see
                // it.
                val tracker = target as ReferenceTracker
                // Drains the reference queue; blocks until a reference is enqueued
                while (true) {
                    try {
                        while (true) {
                            // Each dequeued reference is passed to cleanup as soon as it arrives.
                            tracker.cleanup(tracker.referenceQueue.remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }

            }

            22->{

                (target as SessionHolder).delegate.start()

            }

            23->{

                bindRemoteService()


            }

            24->{
                // The triple must hold a Gesture, a PointF and a Camera1Engine in first, second
                // and third; the focus result is always reported as false for that gesture and
                // point.
                val holder = target as ValueTriple
                val callback: CameraCallback = (holder.third as Camera1Engine).callback
                (callback as CameraView).onFocusResult(holder.first as Gesture, false, holder.second as PointF)
            }
            25->{

                (target as FocusResetTask).apply {


                    (owner.engine as Camera1Engine).camera.cancelAutoFocus()
                    // Auto-focus is cancelled before the parameters are read, and the parameters
                    // go through applyParameters before they are set back on the camera.
                    val parameters: Camera.Parameters = (owner.engine as Camera1Engine)
                        .camera.getParameters()
                    val focusAreas = parameters.getMaxNumFocusAreas()
                    val meteringAreas = parameters
                        .getMaxNumMeteringAreas()
                    // A maximum of 0 means the camera supports no such areas, so the clearing
                    // calls are skipped for it.
                    if (focusAreas > 0) {
                        parameters.setFocusAreas(null)
                    }
                    if (meteringAreas > 0) {
                        parameters.setMeteringAreas(null)
                    }
                    (owner.engine as Camera1Engine).applyParameters(parameters)
                    (owner.engine as Camera1Engine).camera.setParameters(parameters)

                }

            }
            26->{


                CameraSession.restart(((target as SessionTask).holder as ValueTriple).third as CameraSession)


            }
            27->{
                dispatchExpiredTasks()

            }
            28->{

                with((target as PreviewReleaser).preview
                    .surface)
                {
                    // Each resource is released at most once: after release its field is nulled,
                    // so a second run finds null and skips it.
                    surfaceTexture?.let {
                        // The frame listener is detached before release, so no callback arrives
                        // for a released texture.
                        it.setOnFrameAvailableListener(null)
                        it.release()
                        surfaceTexture = null
                    }




                    texture?.let {
                        it.release()
                        this.texture = null
                    }


                }
            }
            else->{


                (target as MediaView).apply {

                    // Mode 9 and any unlisted value rebuild the media view: it drops its children
                    // and component API, creates a new media view API from the constructor params'
                    // context, attaches it and then initializes it with this view.
                    removeAllViews()
                    mAdComponentViewApi = null
                    mMediaViewApi = DynamicLoaderFactory.makeLoader(mConstructorParams.getContext())
                        .createMediaViewApi()
                    attachAdComponentViewApi(mMediaViewApi)
                    mMediaViewApi.initialize(mConstructorParams, this)

                }





            }

        }


    }
}
