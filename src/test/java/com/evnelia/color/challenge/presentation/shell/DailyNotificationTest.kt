/*
 * Checks the daily reminder path. Launching the app adds one work item tagged TAG_OUTPUT. The test
 * then runs that item by hand, building WorkerParameters from WorkManagerImpl's database and
 * executors and calling DailyWorker.doWork. It expects success, exactly one posted notification
 * with the daily title, and one more TAG_OUTPUT item. Counts are relative to what existed before
 * launch, and database reads go through one background executor.
 */
package com.evnelia.color.challenge.presentation.shell

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.veltelix.notification.DailyWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the app schedules the daily worker on WorkManager; its run posts the reminder and schedules the next. */
@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDailyWorkerIsScheduledAndPostsItsNotification() {
        // WorkManager is a process-wide singleton that earlier tests' launches may have used too.
        val app = RuntimeEnvironment.getApplication()
        // Counted before launch, so earlier items in the shared WorkManager do not upset the
        // comparisons.
        val before = scheduled(app).size
        val context = launchApp().get().applicationContext
        val works = scheduled(context)
        assertEquals(before + 1, works.size)
        // The last entry is taken as the one this launch added.
        val work = works.last()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Run it as WorkManager would when its time comes, with the input it was enqueued with.
        val manager = WorkManagerImpl.getInstance(context)
        // Room refuses queries on the main thread by default, so the read runs on the executor,
        // and get() blocks until it returns.
        val input = background.submit<Data> { manager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }.get()
        val parameters = WorkerParameters(
            work.id, input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            background, manager.workTaskExecutor, WorkerFactory.getDefaultWorkerFactory(),
            WorkProgressUpdater(manager.workDatabase, manager.workTaskExecutor),
            WorkForegroundUpdater(manager.workDatabase, manager.processor, manager.workTaskExecutor),
        )
        // doWork suspends, so runBlocking waits for its result.
        assertEquals(ListenableWorker.Result.success(), runBlocking { DailyWorker(context, parameters).doWork() })

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(R.string.daily_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))
        // One more item than after launch shows that the run scheduled the next reminder.
        assertEquals(before + 2, scheduled(context).size)
    }

    /**
     * One single-thread executor serves both the spec read and the worker's background executor.
     */
    private val background = Executors.newSingleThreadExecutor()

    private fun scheduled(context: Context) = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get()
}
