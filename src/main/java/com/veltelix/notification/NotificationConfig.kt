/*
 * Gson model for a notification payload that holds the notification list and a tracking flag.
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class NotificationConfig(
    @Exposed @FieldName("notifications") val notifications: List<Notification>,
    @Exposed @FieldName("enable_tracking") val enableTracking: Boolean = false,
)
