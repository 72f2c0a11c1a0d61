package formatting

import java.util.Calendar

/**
 * The clock a time picker shows, named by the smallest Calendar field it displays besides the
 * minutes: Calendar.AM_PM (9) gives a 12-hour clock with AM/PM, any other field a 24-hour one.
 */
class TimeFormatter(val clockField: Int) {
    val is24Hour: Boolean
        get() = clockField != Calendar.AM_PM
}
