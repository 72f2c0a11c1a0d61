package app.process

import android.app.ActivityManager
import android.content.Context

import ya.t_2

fun createProcessInfo(
    processName: String,
    pid: Int = 0,
    importance: Int = 0,
): t_2 {
    val builder = t_2.a_2()
    builder.a = processName
    builder.b = pid
    builder.c = importance
    // Always false here, whereas getAppProcesses sets this only for the process named like the
    // app's own process.
    builder.d_4 = false
    return builder.a()
}

/**
 * Gets the processes reported by [ActivityManager.getRunningAppProcesses] that run under this
 * app's UID, marking the one whose name matches the app's own process name.
 */
fun getAppProcesses(context: Context): List<t_2> {
    val uid = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName

    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // With no ActivityManager or a null process list, the result is an empty list.
    val processes = activityManager?.runningAppProcesses ?: emptyList()
    return processes
        .filterNotNull()
        .filter { it.uid == uid }
        .map {
            val builder = t_2.a_2()
            // One process without a name aborts the whole call instead of being skipped.
            builder.a = it.processName ?: throw NullPointerException("Null processName")
            builder.b = it.pid
            builder.c = it.importance
            builder.d_4 = it.processName == packageName
            builder.a()
        }
}
