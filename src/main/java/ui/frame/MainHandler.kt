/*
 * Creates asynchronous Handlers for a looper and keeps one built on the main looper. On Android P
 * and later, Handler.createAsync is called reflectively; earlier releases use the three-argument
 * constructor with async set to true. mainDispatcher is built once at file load and becomes null
 * if creation throws.
 */
@file:JvmName("MainHandler")

package ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@JvmField
val defaultValue = 0

private val mainDispatcher: LooperDispatcher? =
    runCatching { LooperHandlerContext(createHandler(Looper.getMainLooper())) }
        .getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun createHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Handler createAsync(Looper looper)
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else {
        // Only a missing constructor falls back to a plain, synchronous Handler; other reflection
        // errors propagate to the caller.
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // fall back to a plain handler
            Handler(looper)
        }
    }
}
