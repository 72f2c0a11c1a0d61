/*
 * Adapts one captured target object to many callback interfaces, so one class can serve as a date
 * listener, future resolver, task continuation, permission result callback, single source,
 * database function and more. Most interface methods ignore kind and cast target to the single
 * type that method needs. accept and then use kind to choose between several actions. Casts run
 * only when a method is called, so each target must be paired with the interface it is registered
 * through.
 */
package app.dispatch2

import activityresult.ActivityResultCallback
import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import core.PermissionDialogs
import coroutines.Launch
import crashlytics.ReportWithSessionId
import dates.DateDialog
import deferred.Deferred
import deferred.Provider
import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.JavaAdapter
import external.sdk.pendo.io.mozilla.javascript.Script
import external.sdk.pendo.io.yoyo.YoYo
import futurechain.FutureChains
import futures.CallbackFutures
import handlers.ResultHandler
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import activestop.SetArrivalTimeTask
import jobs.Scheduler
import lifecycle.ViewModelScopes
import listenable.ListenableResult
import logging.Logger
import observers.Observable
import org.json.JSONException
import pdf.PdfExportTask
import persistence.EventStore
import rollouts.RolloutsRegistrar
import rx.SingleOnSubscribe
import rxcreate.SingleCreate
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualAnimationManager
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import java.util.Date

/**
 * Callback object holding one captured value; it implements several callback interfaces and
 * [kind] selects the action where one interface method serves several uses.
 */
class MultiCallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : DateDialog.Listener,
    CallbackFutures.Resolver,
    Observable.Observer,
    ResultHandler,
    EventStore.Function,
    Deferred.DeferredHandler,
    Continuation,
    ContextAction,
    ActivityResultCallback,
    SingleOnSubscribe,
    Scheduler.Callback,
    sdk.pendo.io.o5.e_2,
    YoYo.AnimatorCallback {

    @Throws(JSONException::class)
    override fun accept(o: Any?) {
        // Kinds 12, 14 and 15 each have their own handler. Every other kind treats target and the
        // argument as the string pair for the last call.
        when (kind) {
            12 -> GuidesManager.i(target as GuideModel?, o as GuideStatus?)
            14 -> VisualGuideBase.h(target as VisualGuideBase?, o as PendoCommand?)
            15 -> sdk.pendo.io.n7.f_2.h(target as sdk.pendo.io.n7.f_2?, o as sdk.pendo.io.n7.g_2?)
            else -> sdk.pendo.io.z7.a_2.f_2.a(target as sdk.pendo.io.z7.a_2.f_2?, o as String?)
        }
    }

    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val database = o as SQLiteDatabase
        // Both statements run on the database passed in. First all dropped-event rows are deleted,
        // then the upload timestamp is set to the store clock's current time. With no WHERE
        // clause, the update touches every row of global_log_event_state.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
            .execute()
        return null
    }

    override fun then(task: Task): Any? {
        return when (kind) {
            // The result is true only when the task succeeded. A failed file delete is logged as a
            // warning but still counts as sent.
            6 -> {
                val sent: Boolean
                if (task.isSuccessful) {
                    val report = task.result as ReportWithSessionId
                    val logger = Logger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId())
                    val file = report.getReportFile()
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warning("Crashlytics could not delete report file: " + file.path, null)
                    }
                    sent = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception)
                    sent = false
                }
                sent
            }
            else -> {
                // Mirrors the finished task into the completion source. The try variants leave an
                // already completed source unchanged, and a task that failed with no exception
                // sets nothing.
                val source = target as TaskCompletionSource
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception)
                }
                null
            }
        }
    }

    override fun onActivityResult(o: Any?) {
        val fragment = target as WalkthroughFragment
        val granted = o as Boolean
        // A grant advances the pager by one page, for example from 0 to 1. On denial, the settings
        // dialog opens only when no rationale should be shown, which Android reports after a
        // permanent denial. Otherwise nothing happens.
        if (granted) {
            val pager = fragment.getBinding().viewPager as ViewPager2
            pager.currentItem = pager.currentItem + 1
        } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            PermissionDialogs.showPermissionSettingsDialog(fragment)
        }
    }

    override fun call(animator: Animator) {
        VisualAnimationManager.d(target as VisualAnimationManager?, animator)
    }

    override fun subscribe(emitter: SingleCreate.Emitter) {
        val task = target as PdfExportTask
        try {
            val file = task.outputFile
            // The file is deleted first and its path is still emitted as the success value. A null
            // or missing file and any thrown error both end in onError.
            if (file != null && file.exists()) {
                task.outputFile!!.delete()
                emitter.onSuccess(task.outputFile!!.path)
            } else {
                emitter.onError(Exception("File PDF Document not found."))
            }
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    override fun handle(provider: Provider) {
        (provider.get() as RolloutsRegistrar).register()
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun onDateSelected(arrivalTime: Date) {
        val viewModel = target as ActiveStopViewModel
        val scope = ViewModelScopes.scopeOf(viewModel)
        val block = SetArrivalTimeTask(viewModel, arrivalTime, null)
        // The arrival time update runs as a coroutine in the view model's scope on its dispatcher,
        // so this listener returns at once.
        Launch.launchDefault(scope, viewModel.dispatcher, null, block, 2)
    }

    override fun attachCompleter(completer: CallbackFutures.Completer): Any? {
        val future = target as ListenableResult
        // Links the target future to the completer and returns a label that embeds the future's
        // own string form.
        FutureChains.propagate(false, future, completer, androidx.activity.c0_2.e())
        return "nonCancellationPropagating[" + future + "]"
    }

    override fun run(context: Context): Any? {
        return JavaAdapter.a(target as Script?, context)
    }
}
