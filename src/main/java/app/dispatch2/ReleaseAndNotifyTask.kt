/*
 * Runs one deferred release, notification or completion step chosen by an integer kind, casting
 * the stored subject and payload to the types each branch expects. The secondary constructor fixes
 * the kind at 5 and stores the surface as subject and the callback as payload. That is the reverse
 * of the order most branches read. Branches 15 to 17 catch any Exception and pass it to a
 * completer, so it never reaches the executing thread. Kind 8, like any unlisted value, reaches
 * the final branch.
 */
package app.dispatch2

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.Surface
import com.google.firebase.messaging.FirebaseMessaging
import io.tortavio.update_doc.data.model.DocumentsProgress
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.Future
import views.DocumentsProgressView

/**
 * Runnable that runs one of several callbacks, chosen by [kind],
 * on [subject] with [payload].
 */
class ReleaseAndNotifyTask(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Creates the task that hands [callback] a result for [surface].
     */
    constructor(callback: d3.a_2<*>, surface: Surface?) : this(5, surface, callback)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val surfaceOnGlThread = subject as Surface
                val surfaceTexture = payload as SurfaceTexture
                // The Surface is released before the SurfaceTexture; both casts are non-null, so a
                // missing object fails before anything is released.
                surfaceOnGlThread.release()
                surfaceTexture.release()
            }
            1 -> {
                val captureSession = subject as u.g_2.c_2
                val cameraCaptureSession = payload as CameraCaptureSession?
                u.d_2.b(captureSession.a, cameraCaptureSession)
            }
            2 -> {
                val disconnected = subject as u.s_2.b_2
                val cameraDevice = payload as CameraDevice?
                disconnected.a.onClosed(cameraDevice)
            }
            3 -> {
                val unavailable = subject as u.x_2.a_2
                val it = payload as String?
                unavailable.b.onCameraUnavailable(it)
            }
            4 -> {
                val netAvailableCallback = subject as a0.b_2
                val closer = payload as androidx.camera.core.impl.v0_2.a_2
                closer.a(netAvailableCallback)
            }
            5 -> {
                val resultCallback = payload as d3.a_2<Any?>
                val surface = subject as Surface?
                val result = a0.i_2(3, surface)
                resultCallback.accept(result)
            }
            6 -> {
                val self = subject as c0.y_2
                val error = payload as a0.n0_2?
                val request = self.e as c0.a0_2
                d0.n_2.a()
                // As in DetachAndCloseTask kind 4, nothing happens once request.g is set;
                // otherwise the error is posted to the callback processor's executor inside a
                // g.t_2 of kind 9.
                if (!request.g) {
                    a0.n1_2.n(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.c.isDone
                    )
                    request.a()
                    d0.n_2.a()
                    val callbackProcessor = request.a
                    callbackProcessor.a().execute(g.t_2(9, callbackProcessor, error))
                }
            }
            7 -> {
                val executable = subject as c0.j0_2
                val callbackFuture = payload as c0.a0_2?
                executable.e.remove(callbackFuture)
            }
            9 -> {
                val transaction = subject as androidx.fragment.app.o0_2?
                val element = payload as androidx.fragment.app.o0_2.a_2?
                androidx.fragment.app.o0_2.a(transaction, element)
            }
            10 -> {
                val cameraHelper = subject as q4.j_2
                val tables = payload as Array<String>
                val strArr = Arrays.copyOf(tables, tables.size)
                throw NullPointerException()
            }
            11 -> {
                val setting = subject as q4.k_2
                val query = payload as String
                throw NullPointerException()
            }
            12 -> {
                val self = subject as androidx.window.layout.y_2.b_2
                val newLayoutInfo = payload as androidx.window.layout.d0_2
                self.c.accept(newLayoutInfo)
            }
            13 -> {
                val worker = subject as l5.r0_2
                val future: Future<*> = payload as ja.b_2<*>
                // The future is cancelled, with interruption, only when worker.E0.f is a
                // v5.a_2.b_2; in every other case it is left alone.
                if (worker.E0.f is v5.a_2.b_2) {
                    future.cancel(true)
                }
            }
            14 -> {
                val self = subject as u5.y_2
                val consumer = payload as v5.c_2<Any?>
                // The same test, here on self.f, decides between cancelling the consumer and
                // completing it through l with self.f0.a().
                if (self.f.f is v5.a_2.b_2) {
                    consumer.cancel(true)
                } else {
                    consumer.l(self.f0.a())
                }
            }
            15 -> {
                val callable = subject as Callable<*>
                val completer = payload as ra.g_2.b_2?
                try {
                    // A value from the callable completes through k and any Exception through l;
                    // unlike CallbackDispatcher kind 14, the exception is not rethrown.
                    val result = callable.call()
                    (completer as ra.g_2.a).`this$0`.k(result)
                } catch (e: Exception) {
                    (completer as ra.g_2.a).`this$0`.l(e)
                }
            }
            16 -> {
                val firebaseInstance = subject as FirebaseMessaging
                val blockingFun = payload as p8.j_2<Any?>
                try {
                    // Whatever a() returns goes to b, and any exception it throws goes to a; kind
                    // 17 follows the same pattern with track.a().
                    blockingFun.b(firebaseInstance.a())
                } catch (e: Exception) {
                    blockingFun.a(e)
                }
            }
            17 -> {
                val track = subject as ub.q_2
                val task = payload as p8.j_2<Any?>
                try {
                    task.b(track.a())
                } catch (e: Exception) {
                    task.a(e)
                }
            }
            else -> {
                // Reached by kind 8 and any other unlisted value; the payload's progress value is
                // copied onto the view's progress bar.
                val self = subject as DocumentsProgressView
                val signal = payload as DocumentsProgress
                self.progressBar.setProgress(signal.progress)
            }
        }
    }
}
