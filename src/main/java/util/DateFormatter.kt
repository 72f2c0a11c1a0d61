package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * The date and time as the API takes stop times, in the device's time zone: the form the stop
     * times come back in (yyyy-MM-dd HH:mm:ss).
     */
    fun formatDateTime(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
}
