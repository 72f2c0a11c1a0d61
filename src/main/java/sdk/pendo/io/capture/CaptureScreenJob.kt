/*
 * Captures a screen in two steps that share viewTree. executeTask launches on Main, then
 * captureInBackground moves to the IO dispatcher, serializes the root views into viewTree and asks
 * PendoInternal for a screenshot, passing this object as the BitmapCallback. onBitmapCaptured
 * later writes that bitmap together with the stored viewTree and notifies the listener, so
 * viewTree must be set before onScreenCaptured runs. Exceptions in the IO step are logged and not
 * rethrown.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import ui.DialogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.screenshot.ScreenshotWriter
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.serialization.ViewSerializer
import sdk.pendo.io.callbacks.BitmapCallback
import java.util.HashSet

class CaptureScreenJob(
    private val listener: CaptureListener
) : CoroutineScope, BitmapCallback {

    /**
     * Null until captureInBackground assigns it, and saveBitmap passes it on unchanged.
     */
    private var viewTree: JSONArray? = null
    private var job: Job = DialogUtils.createJob()
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)

    interface CaptureListener {
        fun onCaptureFinished()
    }

    fun executeTask(activity: Activity, rootViews: HashSet<View>): Job {
        return launch { captureInBackground(activity, rootViews) }
    }

    private fun notifyListener() {
        listener.onCaptureFinished()
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        saveBitmap(bitmap)
        notifyListener()
    }

    private suspend fun captureInBackground(activity: Activity, rootViews: HashSet<View>) {
        withContext(Dispatchers.IO) {
            try {
                PendoInternal.getInstance().prepare()
                // A null serialization result becomes an empty array, so a finished serialization
                // never leaves viewTree null.
                viewTree = ViewSerializer.serialize(rootViews, true) ?: JSONArray()
                PendoInternal.getInstance().onScreenCaptured(activity, this@CaptureScreenJob)
            } catch (e: Exception) {
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        ScreenshotWriter.save(viewTree, bitmap)
    }

    /**
     * Coroutines in this scope start on Main, run as children of job, and send uncaught failures
     * to exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val job: CaptureScreenJob) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The logging is relaunched on Main in the owning scope instead of running inline.
            job.launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }
}
