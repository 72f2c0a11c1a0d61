/*
 * Runs one deferred step, chosen by an integer kind, on a stored subject and payload. run() casts
 * both to the types its branch expects and then makes that branch's calls. Some branches chain:
 * kind 4 posts a captured image to an executor as a new instance of kind 5, and kind 5 hands it to
 * the capture callback. Kinds 0, 3, 11 and 13 report through a completer or latch rather than a
 * return value. Kinds 7 and 12, like any other unlisted value, reach the final branch.
 */
package app.dispatch2

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.database.SQLException
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.zalmerex.camera.ScanFragmentX
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.rajat.pdfviewer.PdfViewerActivity
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CountDownLatch

/**
 * Runnable that runs one of several callbacks, chosen by [kind],
 * on [subject] with [payload].
 */
class DetachAndCloseTask(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val self = subject as t.w_2
                val completer = payload as h2.b_2.a_2<Any?>
                // A null H0 completes the completer with FALSE without consulting f; otherwise the
                // completer gets f.d applied to the value that t.w_2.t derives from H0.
                val captureSessionRepository = self.H0
                if (captureSessionRepository == null) {
                    completer.a(java.lang.Boolean.FALSE)
                } else {
                    completer.a(
                        self.f.d(
                            t.w_2.t(captureSessionRepository)
                        )
                    )
                }
            }
            1 -> {
                val self = subject as t.w_2
                val list = payload as List<*>
                val arrayList = ArrayList<Any?>()
                // Despite its name, this becomes true when any detached entry's e() is a0.x0_2,
                // not only when all of them are.
                var isAllModifiedFormat = false
                for (obj in list) {
                    val h = obj as t.w_2.h_2
                    // Only entries whose key h.d() passes f.d are detached: the key is removed
                    // from f.b and collected for the log message, and all other entries are
                    // skipped.
                    if (self.f.d(h.d())) {
                        self.f.b.remove(h.d())
                        arrayList.add(h.d())
                        if (h.e() == a0.x0_2::class.java) {
                            isAllModifiedFormat = true
                        }
                    }
                }

                // An empty list, or one with no accepted entries, leaves all camera state
                // untouched.
                if (!arrayList.isEmpty()) {
                    self.q("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera", null)
                    // w0.h.e is cleared only when a detached entry matched a0.x0_2.
                    if (isAllModifiedFormat) {
                        self.w0.h.e = null
                    }
                    self.n()
                    // An empty f.c() sets w0.l.c to false; any remaining content runs J() instead.
                    if (self.f.c().isEmpty()) {
                        self.w0.l.c = false
                    } else {
                        self.J()
                    }
                    // When f.b() is empty after the removals, the close sequence below runs;
                    // otherwise the remaining entries go through I() and B(), followed by y() only
                    // in the OPENED state.
                    if (self.f.b().isEmpty()) {
                        self.w0.j()
                        self.B()
                        self.w0.r(false)
                        self.B0 = self.w()
                        self.q("Closing camera.", null)
                        // How closing proceeds depends on the current state t0; the final branch
                        // only logs and leaves the state unchanged.
                        when (self.t0) {
                            // A pending open returns straight to INITIALIZED, after whether z0 is
                            // null has been passed to a0.n1_2.n.
                            t.w_2.f_2.PENDING_OPEN -> {
                                a0.n1_2.n(
                                    null,
                                    self.z0 == null
                                )
                                self.C(t.w_2.f_2.INITIALIZED)
                            }
                            // An opened or configured camera moves to CLOSING before o() is
                            // called.
                            t.w_2.f_2.OPENED, t.w_2.f_2.CONFIGURED -> {
                                self.C(t.w_2.f_2.CLOSING)
                                self.o()
                            }
                            t.w_2.f_2.OPENING, t.w_2.f_2.REOPENING -> {
                                // x0.a() is read before the state switches to CLOSING, and r()
                                // runs only when that read returned true; otherwise the state ends
                                // as CLOSING without r().
                                val zA = self.x0.a()
                                self.C(t.w_2.f_2.CLOSING)
                                if (zA) {
                                    a0.n1_2.n(
                                        null,
                                        self.v()
                                    )
                                    self.r()
                                }
                            }
                            else -> {
                                self.q("close() ignored due to being in state: " + self.t0, null)
                            }
                        }
                    } else {
                        self.I()
                        self.B()
                        if (self.t0 == t.w_2.f_2.OPENED) {
                            self.y()
                        }
                    }
                }
            }
            2 -> {
                val callback = subject as u.g_2.c_2
                val session = payload as CameraCaptureSession?
                callback.a.onConfigured(session)
            }
            3 -> {
                val self = subject as androidx.camera.core.e_2
                val completer = payload as androidx.camera.core.impl.v0_2.a_2
                completer.a(self)
            }
            4 -> {
                val self = subject as c0.y_2
                val image = payload as androidx.camera.core.d_2?
                val request = self.e as c0.a0_2
                d0.n_2.a()
                // Once request.g is set this branch does nothing, so the image is never delivered.
                if (!request.g) {
                    a0.n1_2.n(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.c.isDone
                    )
                    request.a()
                    val callbackProcessor = request.a
                    // The image is not handled on this thread: it is posted to the callback
                    // processor's executor as kind 5 of this class.
                    callbackProcessor.a().execute(DetachAndCloseTask(5, callbackProcessor, image))
                }
            }
            5 -> {
                val self = subject as c0.k0_2
                val image = payload as androidx.camera.core.d_2?
                val callback = self.d()
                // Both the callback from d() and the image must be non-null, or requireNonNull
                // throws before onCaptureSuccess is called.
                Objects.requireNonNull(callback)
                Objects.requireNonNull(image)
                callback.onCaptureSuccess(image)
            }
            6 -> {
                val self = subject as androidx.camera.core.impl.j0_2
                // Despite its name the payload is text, and it is used only as the stack trace in
                // the log message below.
                val throwable = payload as String?
                try {
                    // get() blocks until the future e completes; on success the class-level
                    // counter n is decremented, and the new value is passed to e with m's value
                    // and the reason text.
                    self.e.get()
                    self.e(
                        androidx.camera.core.impl.j0_2.n.decrementAndGet(),
                        androidx.camera.core.impl.j0_2.m.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // Any failure of get() is logged with the supplied trace and rethrown as an
                    // IllegalArgumentException that records c and b, read while holding self.a.
                    a0.u0_2.b("DeferrableSurface", "Unexpected surface termination for $self\nStack Trace:\n$throwable")
                    synchronized(self.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                self, self.c, self.b
                            ),
                            e
                        )
                    }
                }
            }
            8 -> {
                val fragment = subject as ScanFragmentX?
                val futureC = payload as ja.b_2<*>?
                ScanFragmentX.e(fragment, futureC)
            }
            9 -> {
                val schedulerService: JobService = subject as JobInfoSchedulerService
                // Passing false to jobFinished tells the JobScheduler not to reschedule this job.
                val jobParameters = payload as JobParameters?
                schedulerService.jobFinished(jobParameters, false)
            }
            10 -> {
                val target = subject as qa.v_2<Any?>
                val provider = payload as ob.b_2<Any?>?
                if (target.b !== qa.v_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the target's lock, the pending a is taken and cleared and provider becomes
                // b; g is called on the taken value only after the lock is released.
                val handler = synchronized(target) {
                    val pending = target.a
                    target.a = null
                    target.b = provider
                    pending
                }
                handler.g(provider)
            }
            11 -> {
                val uploader = subject as cb.c_2
                val latch = payload as CountDownLatch
                try {
                    val transport = uploader.h
                    val priority = i6.e_2.HIGHEST
                    // Only a l6.w_2 transport is scheduled, at HIGHEST priority with the argument
                    // 1; any other transport produces a warning, log level 5, under the tag
                    // TRuntime.ForcedSender.
                    if (transport is l6.w_2<*>) {
                        val transportContext = transport.a.e(priority)
                        l6.y_2.a().d.a(transportContext, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // Scheduling failures are ignored; the latch is released regardless.
                }
                // countDown also runs after an SQLException, so a thread waiting on the latch is
                // released in that case too.
                latch.countDown()
            }
            13 -> {
                val fm = subject as FirebaseMessaging
                val completion = payload as p8.j_2<Any?>
                try {
                    val rpc = fm.e
                    val parameters = Bundle()
                    parameters.putString("delete", "1")
                    // A request carrying delete=1 and the scope '*' is built and sent, and
                    // p8.l_2.a is applied to the resulting task before any local entry is touched.
                    val deleteTask = rpc.a(rpc.c(ub.s_2.b(rpc.a), "*", parameters))
                    p8.l_2.a(deleteTask)
                    val localStore = FirebaseMessaging.e(fm.d)
                    val subtype = fm.f()
                    val token = ub.s_2.b(fm.a)
                    // The entry keyed by subtype and token is removed under the store's lock, and
                    // commit() is called before the completion is signalled.
                    synchronized(localStore) {
                        val key = com.google.firebase.messaging.a_2.a(subtype, token)
                        val editor = localStore.a.edit()
                        editor.remove(key)
                        editor.commit()
                    }
                    completion.b(null)
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            14 -> {
                val viewer = subject as PdfViewerActivity
                val url = payload as String?
                PdfViewerActivity.m(viewer, false)
                viewer.D0 = url
            }
            else -> {
                // Reached by kinds 7, 12 and any other unlisted value; the subject must be an
                // Activity or null.
                sdk.pendo.io.q8.c_2.e(subject as Activity?, payload as Intent?)
            }
        }
    }
}
