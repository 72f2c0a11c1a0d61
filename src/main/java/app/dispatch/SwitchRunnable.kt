/*
 * Uses the same integer-dispatch pattern, but with only a target: kind chooses the action and
 * target is cast to the type that action needs. The largest branches do three things: they sync
 * app-chosen locales to the framework locale service on Android 13 and later, they recreate an
 * activity through a reflective relaunch on older releases, and they start a
 * ConstraintTrackingWorker's delegate only when its work spec's constraints hold. Kind 5 has no
 * branch of its own, so it falls through to the else case like any other unmatched kind.
 */
package app.dispatch

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.datastore.preferences.protobuf.q1_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import camera.CameraSurfaceRequest
import camerainternal.CaptureSessionHolder
import camerainternal.IndexedPairTask
import camerainternal.IndexedTask
import camerasession.CameraCalls
import camerasession.SessionOutputs
import capture.CapturePipeline
import com.google.android.material.search.SearchView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import constraints.ConstraintChecker
import constraints.ConstraintListening
import executors.SyncExecutor
import localecompat.Locales
import localecompat.PlatformLocales
import localecompat.VersionChecks
import recreation.ActivityHelper
import recreation.ActivityRecreation
import recreation.CallbacksRemoval
import recreation.StartedCheck
import sqlquery.ObserverHolder
import sqlquery.SqlInterceptor
import sqlquery.StatementInterceptor
import surfaces.OutputSurface
import surfaces.OutputSurfaceGroup
import sync.SyncScheduler
import threading.MainThreadCheck
import workers.WorkerTags
import workfutures.FutureBase
import worklog.WorkLogger
import workmanager.WorkManagerInstance

class SwitchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                // On releases before Android 13 nothing is synced, yet frameworkSyncChecked is
                // still set at the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName =
                        ComponentName(
                            context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService",
                        )
                    // The enabled state of the AppLocalesMetadataHolderService component acts as a
                    // persistent marker. Once it is set to enabled below, later runs skip the
                    // whole sync, and because a component setting is persisted, this holds across
                    // process restarts.
                    if (context.packageManager.getComponentEnabledSetting(componentName)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        val locales: Locales
                        if (VersionChecks.isAtLeastTiramisu()) {
                            // the locale service of the first delegate that has a context
                            var localeService: Any? = null
                            for (reference in ActivityDelegate.activeDelegates) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.contextForDelegate() ?: continue
                                localeService = delegateContext.getSystemService("locale")
                                break
                            }
                            // With no delegate to ask, the framework locales count as empty, which
                            // causes the stored locales to be pushed below.
                            locales = if (localeService != null) {
                                Locales(PlatformLocales(ActivityDelegate.LocaleManagerCalls.getApplicationLocales(localeService)))
                            } else {
                                Locales.EMPTY
                            }
                        } else {
                            // When the version helper reports an older release, the locales
                            // requested through ActivityDelegate are used instead, and a null
                            // request counts as empty.
                            locales = ActivityDelegate.requestedLocales ?: Locales.EMPTY
                        }
                        // hand the stored locales to the framework if it has none yet
                        if (locales.impl.isEmpty()) {
                            // The stored tags are read from the app's own storage and turned into
                            // a framework locale list. If the locale service is missing, nothing
                            // is written, but the marker component is still enabled.
                            val storedTags = LocaleStorage.readLocales(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                ActivityDelegate.LocaleManagerCalls.setApplicationLocales(
                                    systemService,
                                    ActivityDelegate.LocaleListCalls.forLanguageTags(storedTags),
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the process running while the marker component is
                        // switched on.
                        context.packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                }
                // This flag is set on every path through this branch, including older releases and
                // a marker that is already enabled.
                ActivityDelegate.frameworkSyncChecked = true
            }
            1 -> {
                (target as Toolbar).o()
            }
            2 -> {
                (target as CaptureSessionHolder.PendingTask).execute()
            }
            3 -> {
                (target as androidx.camera.core.f_2).b()
            }
            4 -> {
                CameraCalls.handle((target as SessionOutputs.Entry).value)
            }
            6 -> {
                (target as CameraSurfaceRequest).future.cancel(true)
            }
            7 -> {
                // The pending request is cleared first, so processNext runs with no request marked
                // as pending.
                val pipeline = target as CapturePipeline
                pipeline.pendingRequest = null
                pipeline.processNext()
            }
            8 -> {
                (target as OutputSurface).close()
            }
            9 -> {
                val outputs = (target as OutputSurfaceGroup).outputs
                if (outputs != null) {
                    // Each output is closed and then flagged as closed, with MainThreadCheck.check
                    // called once per output. A null map means there is nothing to close.
                    for (output in outputs.values) {
                        MainThreadCheck.check()
                        output.close()
                        output.closed = true
                    }
                }
            }
            10 -> {
                (target as () -> Any?).invoke()
            }
            11 -> {
                val activity = target as Activity
                ActivityHelper.state
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From Android P onward a plain recreate is used; older releases try the
                    // reflective path first.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        ActivityRecreation.activityThreadClass
                        activity.recreate()
                    } else {
                        ActivityRecreation.activityThreadClass
                        // API 26 and 27 need the reflective relaunch method. Other old releases
                        // call recreate directly inside the same tracked block.
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreation.relaunchMethod
                        var recreated = false
                        // The reflective path is tried only when the needed members were found:
                        // either stop method on every older release, plus the relaunch method on
                        // 26 and 27.
                        if ((!isOreo || relaunchMethod != null) &&
                            (ActivityRecreation.stopMethod != null || ActivityRecreation.legacyStopMethod != null)
                        ) {
                            try {
                                // Both the activity token and the main thread object are needed.
                                // If either is null, recreated stays false and the plain fallback
                                // below runs.
                                val token = ActivityRecreation.tokenField.get(activity)
                                val activityThread =
                                    if (token != null) ActivityRecreation.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    // A lifecycle callback is registered and StartedCheck is
                                    // posted with the token before the relaunch. Removal of the
                                    // callback is posted in finally on the same handler, so it is
                                    // queued after StartedCheck even when the relaunch throws.
                                    val lifecycleCheck = ActivityRecreation.LifecycleCheck(activity)
                                    application.registerActivityLifecycleCallbacks(lifecycleCheck)
                                    val handler = ActivityRecreation.mainHandler
                                    handler.post(StartedCheck(lifecycleCheck, token))
                                    try {
                                        if (!isOreo) {
                                            activity.recreate()
                                        } else {
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false,
                                            )
                                        }
                                    } finally {
                                        handler.post(CallbacksRemoval(application, lifecycleCheck))
                                    }
                                    // This line is reached only when no exception escaped. Any
                                    // Throwable lands in the catch and leaves recreated false, so
                                    // recreate is called as a fallback.
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                                // fall back to a plain recreate below
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            12 -> {
                val progressBar: View = target as ContentLoadingProgressBar
                ContentLoadingProgressBar.A
                progressBar.visibility = View.GONE
            }
            13 -> {
                androidx.fragment.app.k_2.d(target as androidx.fragment.app.k_2)
            }
            14 -> {
                target as ObserverHolder
                throw UninitializedPropertyAccessException("observer")
            }
            15 -> {
                target as SqlInterceptor
                throw NullPointerException()
            }
            16 -> {
                target as StatementInterceptor
                throw NullPointerException()
            }
            17 -> {
                val worker = target as CoroutineWorker
                // Acts only when the checked value holds FutureBase.CancelledState; in any other
                // state this branch does nothing.
                if (worker.u0.value is FutureBase.CancelledState) {
                    worker.t0.b(null)
                }
            }
            18 -> {
                androidx.work.impl.background.systemalarm.c_2.c(
                    target as androidx.work.impl.background.systemalarm.c_2
                )
            }
            19 -> {
                val worker = target as ConstraintTrackingWorker
                // A cancelled result skips delegation entirely. Below, b_2 is set on every path
                // logged as a retry, and a_3 on every path with no usable delegate or work spec.
                if (worker.w0.value !is FutureBase.CancelledState) {
                    val className = worker.s.b.b(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                    )
                    val log = WorkLogger.get()

                    // The class name comes from the worker's input data key. A null or empty name
                    // takes the error-logging else branch at the end.
                    if (className != null && className.length != 0) {
                        // The delegate is created from the class name. A null result is logged
                        // only at debug level, unlike the empty-name case, which is logged as an
                        // error.
                        worker.x0 = worker.s.e.a(worker.f, className, worker.t0)
                        if (worker.x0 == null) {
                            log.debug(WorkerTags.TAG, "No worker to delegate to.")
                            worker.w0.setValue(androidx.work.d_2.a_2.a_3())
                        } else {
                            val workManager = WorkManagerInstance.getInstance(worker.f)
                            val specs = workManager.database.workSpecDao()
                            val id = worker.s.a.toString()
                            // A missing work spec for this worker's id ends the work the same way
                            // as a missing delegate, with no log call.
                            val spec = specs.findById(id)
                            if (spec == null) {
                                WorkerTags.TAG
                                worker.w0.setValue(androidx.work.d_2.a_2.a_3())
                            } else {
                                val trackers = workManager.trackers
                                val checker = ConstraintChecker(trackers)
                                val dispatcher = workManager.taskExecutor.dispatcher()
                                // Constraint listening starts before the one-time check. A
                                // listener on the result future then runs an action holding the
                                // listening job, on a synchronous executor, once the result is
                                // set.
                                val job = ConstraintListening.listen(checker, spec, dispatcher, worker)
                                worker.w0.addListener(androidx.activity.e_2(job, 17), SyncExecutor())
                                // allMet is checked at once. Met constraints start the delegate
                                // now, and unmet ones request a retry rather than waiting.
                                if (checker.allMet(spec)) {
                                    log.debug(WorkerTags.TAG, "Constraints met for delegate $className")
                                    try {
                                        val delegate = worker.x0!!
                                        val startFuture = delegate.d()
                                        // IndexedPairTask kind 13 runs with the worker and the
                                        // start future when the delegate's start future completes,
                                        // dispatched on worker.s.c.
                                        startFuture.addListener(IndexedPairTask(13, worker, startFuture), worker.s.c)
                                    } catch (e: Throwable) {
                                        val tag = WorkerTags.TAG
                                        val message = q1_2.b(
                                            "Delegated worker ",
                                            className,
                                            " threw exception in startWork."
                                        )
                                        // The stack trace reaches Logcat only when the logger's
                                        // minimum level is 3 or lower, where 3 equals Log.DEBUG.
                                        if ((log as WorkLogger.LogcatLogger).minLevel <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // The outcome is decided under the lock on u0. If v0 is
                                        // set, the startWork failure becomes a retry; otherwise it
                                        // gets the same result as a missing delegate.
                                        synchronized(worker.u0) {
                                            if (worker.v0) {
                                                log.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.w0.setValue(androidx.work.d_2.a_2.b_2())
                                            } else {
                                                worker.w0.setValue(androidx.work.d_2.a_2.a_3())
                                            }
                                        }
                                    }
                                } else {
                                    log.debug(
                                        WorkerTags.TAG,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    worker.w0.setValue(androidx.work.d_2.a_2.b_2())
                                }
                            }
                        }
                    } else {
                        log.error(WorkerTags.TAG, "No worker to delegate to.")
                        worker.w0.setValue(androidx.work.d_2.a_2.a_3())
                    }
                }
            }
            20 -> {
                val scheduler = target as SyncScheduler
                // The real work is handed to the scheduler's own executor as IndexedTask kind 9,
                // so this runnable returns without doing that work itself.
                val task = IndexedTask(scheduler, 9)
                scheduler.executor.execute(task)
            }
            21 -> {
                (target as SearchView).k()
            }
            else -> {
                // Kind 5 and any other unmatched kind end here and cast target to
                // BaseDotsIndicator, so any other target throws ClassCastException.
                val indicator = target as BaseDotsIndicator
                BaseDotsIndicator.w0
                indicator.e()
            }
        }
    }
}
