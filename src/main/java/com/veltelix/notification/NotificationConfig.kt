package com.veltelix.notification

import androidx.annotation.Keep
import serialization.Exposed
import serialization.FieldName

@Keep
data class NotificationConfig(
    @Exposed @FieldName("notifications") val notifications: List<Notification>,
    @Exposed @FieldName("enable_tracking") val enableTracking: Boolean = false,
)
