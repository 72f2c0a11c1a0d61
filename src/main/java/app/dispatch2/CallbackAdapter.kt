/*
 * Routes many single-method callback interfaces through one class: the constructor stores a target
 * object and an integer kind, and each override casts target to the type that kind selects, then
 * forwards the call or does the work inline. Overrides backed by a single interface ignore kind.
 * accept, apply, onActivityResult, i, evaluate and attachCompleter branch on it, and their else
 * branch takes every kind not listed. A kind paired with a target of another type fails at the
 * cast. The inline work covers finishing a processing camera session's start, posting a gzip JSON
 * request over HttpURLConnection, grouping cursor rows into metadata sets, handling activity
 * results, starting list refreshes and evaluating color transfer curves.
 */
package app.dispatch2

import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.DelegateRunnable
import camerautil.CameraLog
import camerautil.Checks
import capture.RepeatingRequestWaiter
import cct.TransportBackend
import channel.SyncedChannel
import colorspace.PowerCurve
import colorspace.RgbSpace
import colorspace.ValueFunction
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import encoding.EncodingException
import futures.CallbackFutures
import io.valretec.core.data.model.document.Document
import io.valretec.scan_document.ui.camera.CameraModeAdapter
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import io.valretec.testapp.ui.splash.SplashActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonenc.JsonObjectWriter
import kotlinx.coroutines.launch
import logging.TransportLog
import logs.LogResponse
import mapping.Mapper
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.json.JSONObject
import permissions.ExplainPermissionDialog
import persistence.EventStore
import requests.RequestFuture
import sdk.pendo.io.actions.PendoFloatingVisualGuideManager
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView
import state.BundleSaver
import sync.GuardedTask
import tasks.TaskRunner

class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackFutures.Resolver,
    CancelSignal.OnCancelListener,
    Mapper,
    ValueFunction,
    TaskRunner.Callback,
    EventStore.QueryFunction,
    androidx.core.view.accessibility.z_2,
    androidx.core.view.accessibility.d_2,
    BundleSaver,
    ExplainPermissionDialog.Listener,
    CameraModeAdapter.OnModeClickListener,
    GuardedTask,
    ActivityResultCallback,
    SwipeRefreshLayout.f_2,
    EventListener.Factory,
    PendoFloatingVisualGuideView.OnFloatingGuideListener,
    sdk.pendo.io.o5.h_2,
    sdk.pendo.io.o5.e_2 {

    /**
     * Ignores kind and view; the result is whatever c() on the drag handle returns.
     */
    override fun a(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        return handle.c()
    }

    /**
     * Kinds 27 and 28 pass target and the value to static helpers; every other kind casts the
     * value to a nullable Boolean for a third helper.
     */
    override fun accept(o: Any?) {
        when (kind) {
            27 -> sdk.pendo.io.p8.f_2.j(target as sdk.pendo.io.p8.f_2?, o as sdk.pendo.io.q8.g0_2?)
            28 -> sdk.pendo.io.x7.c_2.e(target as sdk.pendo.io.x7.c_2?, o as sdk.pendo.io.q8.g0_2?)
            else -> sdk.pendo.io.z7.a_2.c_2.h(target as sdk.pendo.io.z7.a_2.c_2?, o as Boolean?)
        }
    }

    /**
     * Kind 2 finishes a capture session start and returns null, kind 10 sends one HTTP request and
     * returns a TransportBackend.Response, and kind 12 fills a map from a cursor and returns null.
     * Any other kind hands a JSONObject to a static helper.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            2 -> {
                val session = target as ProcessingCaptureSession
                val captureSession = session.captureSession
                // The session must still be SESSION_INITIALIZED, because the steps below move it
                // on to ON_CAPTURE_SESSION_STARTED.
                Checks.check(
                    "Invalid state state:" + session.state,
                    session.state == ProcessingCaptureSession.State.SESSION_INITIALIZED
                )
                val surfaces = session.processorSessionConfig.b()
                val processorSurfaces = ArrayList<androidx.camera.core.impl.n1_2>()
                for (surface in surfaces) {
                    // Every surface in the processor config must be an n1_2, since each one is
                    // cast and collected into the list the RequestProcessor is built from.
                    Checks.check(
                        "Surface must be SessionProcessorSurface",
                        surface is androidx.camera.core.impl.n1_2
                    )
                    processorSurfaces.add(surface as androidx.camera.core.impl.n1_2)
                }
                session.requestProcessor = RequestProcessor(captureSession, processorSurfaces)
                CameraLog.debug(
                    "ProcessingCaptureSession",
                    "== onCaptureSessinStarted (id = " + session.instanceId + ")"
                )
                session.sessionProcessor.h()
                // The state changes before the stored session config and pending capture configs
                // are replayed, so those later calls run with the session already marked as
                // started.
                session.state = ProcessingCaptureSession.State.ON_CAPTURE_SESSION_STARTED
                val sessionConfig = session.sessionConfig
                if (sessionConfig != null) {
                    session.setSessionConfig(sessionConfig)
                }
                if (session.pendingCaptureConfigs != null) {
                    session.issueCaptureRequests(session.pendingCaptureConfigs)
                    // Clearing the pending list after issuing it means the same requests are not
                    // sent again on a later pass.
                    session.pendingCaptureConfigs = null
                }
                return null
            }
            10 -> {
                val backend = target as TransportBackend
                val request = o as TransportBackend.Request
                val url = request.url
                val tag = "TRuntime.".plus("CctTransportBackend")
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // 30000 ms gives a 30 second connect timeout; the read timeout comes from the
                // backend instead.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here; a 301, 302 or 307 is returned to the caller
                // with the Location header as the new URL.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Failures while opening or writing map to fixed results: ConnectException and
                // UnknownHostException give Response(500, null, 0), while EncodingException and
                // other IOExceptions give 400. The two network clauses come before IOException,
                // because they are IOException subclasses and would otherwise be taken by the 400
                // clause.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            val config = backend.dataEncoder.config
                            val writer = JsonObjectWriter(
                                BufferedWriter(OutputStreamWriter(stream)),
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullValues
                            )
                            // The nested use blocks then close the gzip stream, which writes the
                            // gzip trailer, and then the connection's output stream, so the body
                            // is complete before the status is read.
                            writer.add(request.body)
                            writer.close()
                            writer.jsonWriter.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
                    return TransportBackend.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
                    return TransportBackend.Response(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
                    return TransportBackend.Response(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
                    return TransportBackend.Response(400, null, 0L)
                }
                // Reading the status code is outside the try block, so a failure from here on is
                // not mapped to 400 or 500 and propagates to the caller.
                val responseCode = connection.responseCode
                val statusTag = "TRuntime.".plus("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                TransportLog.debug(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return TransportBackend.Response(responseCode, URL(location), 0L)
                }
                // Any other non-200 status, for example 503, becomes Response(503, null, 0) and
                // the body is not read.
                if (responseCode != 200) {
                    return TransportBackend.Response(responseCode, null, 0L)
                }
                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        // Only nextRequestMillis is kept from the parsed LogResponse; returning
                        // inside use still closes both streams.
                        val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestMillis
                        return TransportBackend.Response(responseCode, null, nextRequestMillis)
                    }
                }
            }
            12 -> {
                // Cursor columns are read as event id (0), key (1) and value (2). Rows (5, "a",
                // "1") and (5, "b", "2") leave map[5] holding both KeyValues. A set already in the
                // map for an id is added to, not replaced, and the result is the mutated map
                // rather than the null return value.
                val metadataByEvent = target as MutableMap<Long, MutableSet<EventStore.KeyValue>?>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = metadataByEvent[id]
                    if (set == null) {
                        set = HashSet()
                        metadataByEvent[id] = set
                    }
                    val key = cursor.getString(1)
                    val value = cursor.getString(2)
                    set.add(EventStore.KeyValue(key, value))
                }
                return null
            }
            else -> return sdk.pendo.io.n7.f_2.a(target as sdk.pendo.io.n7.f_2?, o as JSONObject?)
        }
    }

    override fun onCancel() {
        val operation = target as androidx.fragment.app.o0_2.b_2
        operation.a()
    }

    override fun onActivityResult(o: Any?) {
        var intent: Intent? = null
        // Kind 20 handles a document picked for upload; every other kind handles the splash
        // activity's result.
        when (kind) {
            20 -> {
                val fragment = target as DocumentsFragment
                val result = o as ActivityResult
                val data = result.data
                if (data != null) {
                    // -1 is RESULT_OK, so a cancelled result carrying data is ignored.
                    if (result.resultCode == -1) {
                        intent = data
                    }
                    if (intent != null) {
                        val document = intent.getParcelableExtra<Document>("DATA_UPLOAD_DOCS")
                        if (document != null) {
                            val model = fragment.viewModel
                            // A null or false queueLocally value uploads at once. Only true queues
                            // the document, adding it to pendingDocuments and to a new copy of the
                            // current list, which starts empty when the list is null, then
                            // publishes that copy through i.
                            if (model.queueLocally.d() != true) {
                                model.uploadManager.uploadDocuments(io.valretec.prodapp.ServerConfig.uploadUrl, document)
                            } else {
                                val documents = model.documents
                                val current = documents.d()
                                val updated = current?.toMutableList() ?: ArrayList()
                                model.pendingDocuments.add(document)
                                updated.add(document)
                                documents.i(updated)
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = target as SplashActivity
                val result = o as ActivityResult
                val resultCode = result.resultCode
                // RESULT_OK continues startup in a coroutine on the view model's dispatcher, and
                // RESULT_CANCELED (0) finishes the activity. Any other result code does nothing.
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        activity.finish()
                    }
                } else {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.continueStartup()
                    }
                }
            }
        }
    }

    /**
     * Ignores kind and hands target and call to Util.b.
     */
    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }

    override fun saveState(bundle: Bundle) {
        (target as SyncedChannel).delegate.saveState(bundle)
    }

    /**
     * Ignores kind and returns null; only the start of the transaction happens here.
     */
    fun beginTransaction(): Any? {
        val db = target as SQLiteDatabase
        db.beginTransaction()
        return null
    }

    override fun i() {
        // Kind 21 refreshes the loads list; every other kind reloads a stop's documents.
        when (kind) {
            21 -> {
                val fragment = target as LoadsFragment
                // The refresh indicator is turned on before loading starts; this method does not
                // turn it off.
                fragment.binding.swipeRefresh.isRefreshing = true
                fragment.viewModel.refreshLoads()
            }
            else -> {
                val fragment = target as io.valretec.testapp.ui.main.stop.documents.DocumentsFragment
                // loadDocuments runs in a coroutine, so i returns before loading finishes.
                fragment.binding.swipeRefresh.isRefreshing = true
                val viewModel = fragment.stopDetailsViewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.loadDocuments()
                }
            }
        }
    }

    override fun evaluate(x: Double): Double {
        when (kind) {
            7 -> {
                val space = target as RgbSpace
                // The transfer result is clamped to the space's range: with min 0, max 1 and a
                // transfer output of 1.2, the result is 1.0.
                return space.transfer.evaluate(x).coerceIn(space.min, space.max)
            }
            else -> {
                val curve = target as PowerCurve
                // At or above threshold the power branch applies; below it the line is used. With
                // threshold 0.04, linearSlope 2 and linearOffset 0.1, x = 0.02 gives 0.1 + 0.04 =
                // 0.14.
                return if (x >= curve.threshold) {
                    Math.pow(curve.scale * x + curve.offset, curve.gamma) + curve.powerOffset
                } else {
                    val linear = curve.linearSlope * x
                    curve.linearOffset + linear
                }
            }
        }
    }

    /**
     * Each kind stores or forwards the completer, then returns a label string for the future.
     */
    override fun attachCompleter(completer: CallbackFutures.Completer?): Any? {
        when (kind) {
            0 -> {
                val controller = target as CameraController
                val runnable = DelegateRunnable(1, controller, completer)
                // The label is returned once execute() has taken the runnable, which carries the
                // controller and completer.
                controller.executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            4 -> {
                val waiter = target as RepeatingRequestWaiter
                waiter.completer = completer
                return "WaitForRepeatingRequestStart[" + waiter + "]"
            }
            5 -> {
                (target as RequestFuture).completer = completer
                return "RequestCompleteFuture"
            }
            else -> {
                val surface = target as androidx.camera.core.impl.j0_2
                // The completer is written to d while the monitor of the object in a is held.
                synchronized(surface.a) {
                    surface.d = completer
                }
                return "DeferrableSurface-termination(" + surface + ")"
            }
        }
    }

    /**
     * Ignores kind and passes target and view to a static method of
     * PendoFloatingVisualGuideManager.
     */
    override fun onShowFailed(view: PendoFloatingVisualGuideView?) {
        PendoFloatingVisualGuideManager.a(target as PendoFloatingVisualGuideManager?, view)
    }
}
