/*
 * One class routes many callback interfaces to the object in target: camera capture requests,
 * activity and permission results, scroll and refresh listeners, scheduler jobs and SDK handlers.
 * accept, c, execute and l branch on caseId; the other methods each have one behaviour. Arguments
 * and target are cast to the type each path expects, so a mismatched target and caseId throws
 * ClassCastException. Refresh, scroll and date callbacks only start work in view models, often as
 * coroutines on their ioDispatcher. The work's results come back through those view models, not
 * this class.
 */
package app.dispatch2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalmerex.camera.CameraManager
import com.zalmerex.camera.FocusManager
import com.rajat.pdfviewer.PdfViewerActivity
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.tools.shell.Global
import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.activestop.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import io.valretec.testapp.ui.main.stop.StopFragment
import io.valretec.testapp.ui.main.stop.details.DetailsFragment
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.Date
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import sdk.pendo.io.actions.VisualGuide
import sdk.pendo.io.activities.PendoGateActivity
import sdk.pendo.io.sdk.flutter.FlutterScreenManager
import app.dispatch2.f0_2
import app.dispatch2.w1_2

class SwitchTask(val target: Any, val caseId: Int) : h2.b_2.c_2<Any?>, x.c_2, p.a_2<Any?, Any?>, g1.h_2,
    FocusManager.Callback, t6.b_2.a_2<Any?>, p8.a_2<Any?, Any?>, d.b_2<Any?>, ContextAction,
    SwipeRefreshLayout.OnRefreshListener, NestedScrollView.c_2,
    e6.l_2.c_2, sdk.pendo.io.o5.e_2<Any?>, sdk.pendo.io.w2.r_2.c_2 {
    /**
     * Builds the result by passing target and e_ to x2.b_2.c.
     */
    override fun a(e_: sdk.pendo.io.w2.e_2): sdk.pendo.io.w2.r_2 =
        sdk.pendo.io.x2.b_2.c(target as sdk.pendo.io.w2.r_2, e_)

    override fun <T> a(key: CameraCharacteristics.Key<T>): T? {
        return (target as u.r_2).a(key)
    }

    /**
     * caseId 18 to 21 choose their handlers; any other value goes to FlutterScreenManager.N. In
     * case 19 the target is a String.
     */
    override fun accept(p: Any?) {
        when (caseId) {
            18 -> VisualGuide.l(target as VisualGuide, p as sdk.pendo.io.q6.a_2?)
            19 -> PendoGateActivity.b(target as String, p as String?)
            20 -> sdk.pendo.io.o8.a_2.h(target as JSONObject, p as Boolean?)
            21 -> sdk.pendo.io.p8.f_2.d(target as sdk.pendo.io.p8.f_2, p as sdk.pendo.io.q8.g0_2?)
            else -> FlutterScreenManager.N(target as FlutterScreenManager, p as String?)
        }
    }

    /**
     * Writes the camera instance into the shared provider's field e, then calls d0.d_2.a with the
     * context, and returns that same provider. Because each call overwrites e, the last caller's
     * instance wins.
     */
    override fun apply(p: Any?): Any? {
        val context = target as Context
        val cameraX = p as a0.w_2?
        val provider = n0.f_2.f
        provider.e = cameraX
        d0.d_2.a(context)
        return provider
    }

    /**
     * Counts the latch down once per completed task, whatever the task's result, so a waiter waits
     * for as many completions as the latch's count.
     */
    override fun b(task: p8.i_2<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun c(p: Any?) {
        when (caseId) {
            11 -> {
                val activity = target as PdfViewerActivity
                val result = p as d.a_2
                // -1 is Activity.RESULT_OK; any other result code saves nothing and shows no
                // toast.
                if (result.f == -1) {
                    val data = result.s?.data
                    if (data != null) {
                        val stream = activity.contentResolver.openOutputStream(data)
                        // openOutputStream may return null; use runs only when a stream was
                        // opened, and it closes the stream after the copy.
                        stream?.use { output ->
                            val path = activity.D0
                            if (path != null) {
                                FileInputStream(File(path)).use { input -> input.copyTo(output, 8192) }
                            }
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, activity.file_saved_successfully, 0).show()
                    }
                }
            }
            15 -> {
                val fragment = target as SearchDocumentFragment
                val result = p as d.a_2
                val data = result.s
                if (data != null) {
                    // The returned Intent is used only when the result code is RESULT_OK.
                    val intent = if (result.f == -1) data else null
                    if (intent != null) {
                        val document = intent.getParcelableExtra<Document>("DATA_UPLOAD_DOCS")
                        if (document != null) {
                            val model = fragment.viewModel
                            model.uploadManager.uploadDocuments(io.valretec.prodapp.ServerConfig.uploadUrl, document)
                            // After the upload starts, the search runs again with the view model's
                            // current query.
                            model.search(model.query)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as DetailsFragment
                val granted = p as Boolean
                // Same permission pattern as in the other class: when granted, the parent
                // StopFragment opens the camera.
                if (granted) {
                    (fragment.requireParentFragment() as StopFragment).openCamera()
                } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    com.google.android.gms.internal.measurement.y0_2.z(fragment)
                }
            }
        }
    }

    override fun d(view: NestedScrollView, scrollY: Int) {
        val fragment = target as PreviousDocumentsFragment
        // Reached the bottom of the scrolled content
        if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
            fragment.viewModel.loadDocuments(false)
        }
    }

    /**
     * Case 7 returns R()'s value; case 8 and the default both return null.
     */
    override fun execute(): Any? {
        when (caseId) {
            7 -> return (target as s6.d_2).R()
            8 -> {
                (target as r6.j_2).i.a()
                return null
            }
            else -> {
                val scheduler = target as r6.l_2
                for (event in scheduler.b.c0()) {
                    // Passes each event from scheduler.b.c0() to scheduler.c.b with the argument
                    // 1.
                    scheduler.c.b(event, 1)
                }
                return null
            }
        }
    }

    override fun h(departureTime: Date) {
        val model = target as StopDetailsViewModel
        // Starts ci.g_2 with the chosen departure time on the model's scope, running on
        // ioDispatcher.
        ek.f_2.d(o7.a_2.i(model), model.ioDispatcher, null, ci.g_2(model, departureTime, null), 2)
    }

    override fun onRefresh() {
        val fragment = target as DocumentsFragment
        // The spinner is switched on before the load is started; this method never switches it
        // off.
        fragment.binding.swipeRefreshLayout.isRefreshing = true
        val model = fragment.activeStopViewModel
        ek.f_2.d(o7.a_2.i(model), model.ioDispatcher, null, gh.p_2(model, null), 2)
    }

    override fun k(x: Double): Double {
        val function = target as g1.o_2
        val e = function.e
        val d = function.d
        // A shifted form: at or above e*d, the result is ((x−f)^(1/a) − c)/b; below it, (x−g)/d.
        // Example with a=1, b=2, c=1, d=4, e=0.5, f=1, g=0: the threshold is 2, x=5 gives 1.5, and
        // x=1 gives 0.25.
        return if (x >= e * d) (Math.pow(x - function.f, 1.0 / function.a) - function.c) / function.b else (x - function.g) / d
    }

    override fun l(completer: h2.b_2.a_2<Any?>): Any? {
        when (caseId) {
            0 -> {
                val preCapture = target as f0_2.a_2
                val pipeline = preCapture.a.h
                if (!pipeline.d) {
                    // An inactive pipeline fails the completer right away instead of sending a
                    // request.
                    completer.b(a0.l_2.a_2("Camera is not active."))
                } else {
                    val builder = androidx.camera.core.impl.g0_2.a_2()
                    builder.c = pipeline.n
                    builder.f = true
                    val options = androidx.camera.core.impl.b1_2.P()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    // 1 starts the auto-exposure precapture sequence
                    options.S(s.a_2.O(key), 1)
                    builder.c(s.a_2(androidx.camera.core.impl.d1_2.O(options)))
                    builder.b(w1_2(completer))
                    // One request carries the precapture trigger; w1_2 receives the completer so
                    // the capture result can complete it.
                    pipeline.a.s(Collections.singletonList(builder.d()))
                }
                // This flag is set in both branches, even when the camera was not active.
                preCapture.b.b = true
                return "AePreCapture"
            }
            else -> {
                val options = target as z.b_2
                // The completer is handed to a task on the options.d executor.
                options.d.execute(g.t_2(6, options, completer))
                return "addCaptureRequestOptions"
            }
        }
    }

    override fun onAutofocusFinished(z: Boolean) {
        // Passes the autofocus outcome to CameraManager.b for the target manager.
        CameraManager.b(target as CameraManager, z)
    }

    override fun run(context: external.sdk.pendo.io.mozilla.javascript.Context): Any? {
        // Runs Global.a with the given JavaScript context and returns its value.
        return Global.a(target as Global, context)
    }
}
