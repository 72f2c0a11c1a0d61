/*
 * Runs one deferred callback on whatever thread executes it. The constructor stores an integer
 * kind with an untyped subject and payload, and run() switches on the kind, casts both to the
 * types that branch expects and makes its calls. Instances share no state, and every run() stands
 * alone. A caller must pair each kind with objects of exactly those types, or a cast fails at run
 * time. Any value without its own branch, such as 7, a negative number or anything above 17,
 * reaches the final branch.
 */
package app.dispatch2

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.Objects
import java.util.Random
import sdk.pendo.io.listeners.glide.GlideListener
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer

/**
 * Runnable that runs one of several callbacks, chosen by [kind],
 * on [subject] with [payload].
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts subject and payload on its own terms: a cast to a non-null type fails
        // on null, while a cast to a nullable type lets null through to the call.
        when (kind) {
            0 -> {
                val target = subject as androidx.camera.core.impl.l_2
                val result = payload as androidx.camera.core.impl.t_2?
                target.b(result)
            }
            1 -> {
                val self = subject as t.j2_2
                val exitValue = payload as t.g2_2?
                Objects.requireNonNull(self.f)
                self.f.q(exitValue)
            }
            2 -> {
                val callback = subject as u.g_2.c_2
                val session = payload as CameraCaptureSession?
                callback.a.onActive(session)
            }
            3 -> {
                val callback = subject as u.s_2.b_2
                val camera = payload as CameraDevice?
                callback.a.onDisconnected(camera)
            }
            4 -> {
                val callback = subject as u.x_2.a_2
                val cameraId = payload as String?
                callback.b.onCameraAvailable(cameraId)
            }
            5 -> {
                val owner = subject as androidx.camera.core.f_2
                val remote = payload as androidx.camera.core.f_2?
                owner.b()
                // owner.b() always runs first; remote is optional and its b() runs only when it is
                // not null.
                remote?.b()
            }
            6 -> {
                val callback = subject as d3.a_2<Any?>
                val surface = payload as Surface?
                val event = a0.i_2(4, surface)
                callback.accept(event)
            }
            8 -> {
                val view = subject as androidx.constraintlayout.motion.widget.c_2
                val toState = payload as Array<View>
                val viewTransition = view.p
                // A key of -1 skips the loop; otherwise every view in the array gets the current
                // System.nanoTime() stored under tag key view.p.
                if (viewTransition != -1) {
                    for (child in toState) {
                        child.setTag(view.p, System.nanoTime())
                    }
                }
                // Likewise, unless view.q is -1, the tag under key view.q is cleared on every
                // view; an empty array makes both loops do nothing.
                if (view.q != -1) {
                    for (child in toState) {
                        child.setTag(view.q, null)
                    }
                }
            }
            9 -> {
                val owner: DefaultSpecialEffectsController.b_2 = subject as DefaultSpecialEffectsController.c_2
                val restoreOperation = payload as androidx.fragment.app.o0_2.b_2?
                owner.a()
                // Level 2 is Log.VERBOSE, so the completion message is built and logged only when
                // verbose logging is enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + restoreOperation + " has completed")
                }
            }
            10 -> {
                val manager = subject as androidx.fragment.app.o0_2
                val restoreOperation = payload as androidx.fragment.app.o0_2.a_2?
                manager.b.remove(restoreOperation)
                manager.c.remove(restoreOperation)
            }
            11 -> {
                val initializer = subject as ProfileInstallerInitializer
                val context = payload as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay ranges from
                // 5000 to 5999 ms; a draw of 250 posts the task after 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                val task = m.o0_2(context, 5)
                handler.postDelayed(task, (nextInt + 5000).toLong())
            }
            12 -> {
                val scheduler = subject as m5.d_2
                val token = payload as l5.x_2?
                scheduler.b.b(token, 3)
            }
            13 -> {
                val worker = subject as ConstraintTrackingWorker
                val futureC = payload as ja.b_2<androidx.work.d_2.a_2>?
                synchronized(worker.u0) {
                    // The test of v0 and the update of w0 both happen while holding worker.u0.
                    // When v0 is true, futureC is ignored and w0 is completed through j with a new
                    // androidx.work.d_2.a_2.b_2(); otherwise w0 receives futureC through l.
                    if (worker.v0) {
                        val completer = worker.w0
                        completer.j(androidx.work.d_2.a_2.b_2())
                    } else {
                        worker.w0.l(futureC)
                    }
                }
            }
            14 -> {
                val runnable = subject as Runnable
                val completer = payload as ra.g_2.b_2?
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as ra.g_2.a).`this$0`.l(e)
                    throw e
                }
            }
            15 -> {
                val target = subject as sdk.pendo.io.l7.e_2?
                val view = payload as View?
                sdk.pendo.io.l7.e_2.k(target, view)
            }
            16 -> {
                val listener = subject as GlideListener?
                val receivedBitmap = payload as Drawable?
                GlideListener.a(listener, receivedBitmap)
            }
            17 -> {
                val view = subject as View?
                val description = payload as sdk.pendo.io.p8.e_2?
                sdk.pendo.io.p8.e_2.b(view, description)
            }
            else -> {
                // Every unlisted kind, 7 included, ends here; a subject that is neither null nor a
                // PendoYoutubePlayer fails the cast.
                val player = subject as PendoYoutubePlayer?
                val newVideoSize = payload as String?
                PendoYoutubePlayer.a(player, newVideoSize)
            }
        }
    }
}
