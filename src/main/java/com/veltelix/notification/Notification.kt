package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One daily reminder of the notification config: when it is due (hour, minute) and what it says. */
@Keep
data class Notification(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("hour_of_day") val hourOfDay: Int,
    @Expose @SerializedName("min_of_hour") val minOfHour: Int? = null,
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("message") val message: String = "",
)
