package app.notification.scheduler

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.veltelix.notification.DailyWorker
import com.veltelix.notification.Notification
import com.veltelix.notification.NotificationConfig
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app's scheduling step of app/ads3/MediaDataLoaderFactory.scheduleDailyNotification (that merged
 * class doesn't build), on WorkManager's public API: one delayed DailyWorker run for the next
 * notification time of the day (or the first one tomorrow), with "noti_id" and "small_icon_id".
 */
fun scheduleDailyNotification(context: Context, notificationConfig: NotificationConfig, smallIconId: Int) {
    val now = Calendar.getInstance()
    val calendar = Calendar.getInstance()
    val sorted = notificationConfig.notifications.sortedWith(compareBy({ it.hourOfDay }, { it.minOfHour ?: 0 }))
    val currentHour = now.get(Calendar.HOUR_OF_DAY)
    val currentMinute = now.get(Calendar.MINUTE)
    val next = sorted.firstOrNull {
        it.hourOfDay == currentHour && (it.minOfHour ?: 0) > currentMinute || it.hourOfDay > currentHour
    } ?: sorted.firstOrNull() ?: return
    calendar.set(Calendar.HOUR_OF_DAY, next.hourOfDay)
    calendar.set(Calendar.MINUTE, next.minOfHour ?: 0)
    calendar.set(Calendar.SECOND, 0)
    if (calendar.before(now)) {
        calendar.add(Calendar.HOUR_OF_DAY, 24)
    }
    val delay = calendar.timeInMillis - now.timeInMillis
    Log.d("TAG::", "scheduleWork: " + delay / 1000 / 60 + " minute")
    val request = OneTimeWorkRequestBuilder<DailyWorker>()
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(workDataOf("noti_id" to next.id, "small_icon_id" to smallIconId))
        .addTag("TAG_OUTPUT")
        .build()
    WorkManager.getInstance(context).enqueue(listOf(request))
}

/**
 * Keeps the config where DailyWorker reads it ("notification_config" in PREF_NOTIFICATION_CONFIG) and,
 * the first time, starts the daily chain; each run schedules the next one.
 */
fun NotificationScheduler.schedule(config: NotificationConfig, smallIconId: Int) {
    val preferences = schedulerLazy.value as SharedPreferences
    val firstTime = !preferences.contains("notification_config")
    preferences.edit().putString("notification_config", Gson().toJson(config)).apply()
    if (firstTime) {
        scheduleDailyNotification(context, config, smallIconId)
    }
}

/** The app's daily reminder: one notification a day at 20:00, saying the streak is waiting. */
fun scheduleDailyReminder(context: Context) {
    val reminder = Notification(
        id = 1,
        hourOfDay = 20,
        minOfHour = 0,
        title = context.getString(R.string.daily_notification_title),
        message = context.getString(R.string.daily_notification_message),
    )
    NotificationScheduler(context).schedule(NotificationConfig(listOf(reminder)), R.drawable.ic_streak_on)
}
