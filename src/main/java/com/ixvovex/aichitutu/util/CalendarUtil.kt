/*
 * Formats the current time in the device's time zone as year-month-day then 24-hour
 * hour:minute:second.
 */
package com.ixvovex.aichitutu.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarUtil {
    fun getNowDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
}
