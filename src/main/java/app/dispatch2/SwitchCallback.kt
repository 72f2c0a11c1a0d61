/*
 * One class implements many single-method callback interfaces and sends each call to the object in
 * target. In accept, c, d and l, caseId chooses which target type and action apply; every other
 * method has one fixed behaviour. Each method casts target, and often its argument, to the type it
 * expects, so the caller must pair target with a matching caseId and call only the method that
 * fits, or a ClassCastException is thrown. The class keeps no state beyond these two constructor
 * values.
 */
package app.dispatch2

import android.app.AlertDialog
import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.rajat.pdfviewer.PdfViewerActivity
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuide
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import sdk.pendo.io.models.SessionData
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView
import app.dispatch2.e1_2
import app.dispatch2.f0_2
import app.dispatch2.j2_2
import app.dispatch2.m2_2

/**
 * target is stored as Any and cast again on every call; caseId is read only by accept, c, d and l.
 */
class SwitchCallback(val target: Any, val caseId: Int) : x.c_2, h2.b_2.c_2<Any?>, g1.h_2, s6.p_2.a_2<Any?, Any?>,
    ob.a_2.a_3<Any?>, p8.a_2<Any?, Any?>, d.b_2<Any?>, ni.n_2<Any?>, sdk.pendo.io.o5.e_2<Any?>,
    sdk.pendo.io.o5.j_2<Any?> {
    /**
     * Reads a camera characteristic by passing the key through target's a.
     */
    override fun <T> a(key: CameraCharacteristics.Key<T>): T? {
        return (target as u.r_2).a(key)
    }

    /**
     * caseId 18, 20, 21 and 22 choose their own static handler; any other value goes to the
     * floating guide view handler. p is cast to a nullable type, so a null argument is passed on
     * unchanged.
     */
    override fun accept(p: Any?) {
        when (caseId) {
            18 -> PendoInternal.b(target as SessionData, p as String?)
            20 -> VisualGuideBase.f(target as VisualGuideBase, p as Boolean?)
            21 -> PendoGlobalCommandHandler.i(target as PendoGlobalCommandHandler, p as PendoCommand?)
            22 -> sdk.pendo.io.n7.b_2.b(target as sdk.pendo.io.n7.b_2, p as Boolean?)
            else -> PendoFloatingVisualGuideView.a(target as PendoFloatingVisualGuideView, p as PendoCommand?)
        }
    }

    override fun apply(p: Any?): Any? {
        val store = target as s6.p_2
        val cursor = p as Cursor
        // Every row read here is reported as dropped after too many retries
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val name = cursor.getString(1)
            store.c(id, o6.c_2.a_2.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    /**
     * A null bundle fails at once with SERVICE_NOT_AVAILABLE. Otherwise the result is
     * registration_id, then unregistered, then an error. Error "RST" becomes INSTANCE_ID_RESET,
     * and any other error text is thrown as it is. A bundle with none of these keys logs a warning
     * with a stack trace and throws SERVICE_NOT_AVAILABLE.
     */
    override fun b(task: p8.i_2<Any?>): Any? {
        val bundle = task.i() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun c(p: Any?) {
        when (caseId) {
            13 -> {
                val activity = target as PdfViewerActivity
                val granted = p as Boolean
                // When permission is granted, activity.p() runs. When it is denied, a dialog's
                // grant button is wired to nd.l_2(activity), and cancel only dismisses the dialog.
                if (granted) {
                    activity.p()
                } else {
                    AlertDialog.Builder(activity)
                        .setTitle(activity.permission_required_title)
                        .setMessage(activity.permission_required)
                        .setPositiveButton(activity.pdf_viewer_grant, nd.l_2(activity))
                        .setNegativeButton(activity.pdf_viewer_cancel, null)
                        .show()
                }
            }
            14 -> {
                val fragment = target as WalkthroughFragment
                val viewPager = fragment.binding.viewPager as ViewPager2
                // Each call moves the pager forward by exactly one page.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            else -> {
                val fragment = target as DetailsFragment
                val granted = p as Boolean
                if (granted) {
                    (fragment.requireParentFragment() as LoadDetailsFragment).openCamera()
                } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    com.google.android.gms.internal.measurement.y0_2.z(fragment)
                }
            }
        }
    }

    override fun d(emitter: wi.a_2.a_3<Any?>) {
        when (caseId) {
            15 -> {
                val source = target as lf.y_2
                try {
                    // A Throwable from source.b.a() is sent to the emitter instead of being
                    // thrown.
                    emitter.b(source.b.a())
                } catch (e: Throwable) {
                    emitter.a(e)
                }
            }
            else -> {
                val owner = target as xg.m0_2
                try {
                    // If t is null, the method returns without sending a value or an error to the
                    // emitter.
                    val sourceFile = owner.t ?: return
                    // Copies the file into the owner's directory under the same name
                    FileInputStream(sourceFile).use { input ->
                        val file = File(owner.e, owner.t!!.name)
                        // FileOutputStream replaces any existing file of that name in owner.e.
                        FileOutputStream(file).use { output ->
                            input.copyTo(output, 8192)
                        }
                        // The file is emitted after the output stream is closed, while the input
                        // stream is still open.
                        emitter.b(file)
                    }
                } catch (e: Exception) {
                    emitter.a(e)
                }
            }
        }
    }

    /**
     * Passes item to the static m2_2.w, with target as the receiver.
     */
    fun relay(item: j2_2) {
        m2_2.w(target as m2_2, item)
    }

    override fun g(provider: ob.b_2<Any?>) {
        val crashlytics = target as ta.c_2
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is on for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val nativeComponent = provider.get() as ta.a_2
        // Each call replaces the value in crashlytics.b with the provider's current component.
        crashlytics.b.set(nativeComponent)
    }

    override fun k(x: Double): Double {
        val function = target as g1.o_2
        val e = function.e
        val d = function.d
        // Piecewise: at or above the threshold e*d, the result is (x^(1/a) − c)/b; below it, the
        // result is x/d. Example with a=2, b=1, c=0, d=1, e=0.5: x=4 gives 2, and x=0.25 gives
        // 0.25.
        return if (x >= e * d) (Math.pow(x, 1.0 / function.a) - function.c) / function.b else x / d
    }

    /**
     * Every case stores or hands off the completer, then returns a label string that describes the
     * pending work.
     */
    override fun l(completer: h2.b_2.a_2<Any?>): Any? {
        when (caseId) {
            1 -> {
                (target as f0_2.f_2).a.j.a(completer, true)
                return "TorchOn"
            }
            2 -> {
                val session = target as e1_2
                synchronized(session.a) {
                    // The null check on session.n and the write after it happen under the same
                    // lock on session.a.
                    a0.n1_2.n("Release completer expected to be null", session.n == null)
                    session.n = completer
                    return "Release[session=$session]"
                }
            }
            4 -> {
                val options = target as z.b_2
                options.d.execute(u.m_2(1, options, completer))
                // The completer is handed to a task on the options.d executor, so it completes
                // later on that executor.
                return "clearCaptureRequestOptions"
            }
            else -> {
                val future = target as k0.t_2.a_2
                future.p = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }
        }
    }

    /**
     * Passes target and p, as a nullable Long, to VisualGuide.m and returns its result.
     */
    override fun test(p: Any?): Boolean = VisualGuide.m(target as VisualGuide, p as Long?)
}
