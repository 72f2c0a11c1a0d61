/*
 * Lets one class answer several single-method callback interfaces by keeping two untyped
 * arguments, `payload` and `extra`, which each method casts to the types it needs. `selector`
 * picks the branch in the two methods that have more than one behaviour. A method called on an
 * instance built with arguments for a different interface fails with ClassCastException. The load,
 * execute and animator methods ignore `selector` entirely.
 */
package app.callbacks

import analytics.AnalyticsItem
import android.content.Context
import android.os.SystemClock
import android.animation.Animator
import app.documents.DocumentRepositoryImpl2
import async.PendingResult
import bridge.CompletionForwarder
import camera.InitTask
import events.EventSink
import external.sdk.pendo.io.yoyo.YoYo
import futures.CallbackFuture
import io.valretec.core.data.remote.body.DocumentBody
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import loader.ListLoader
import org.json.JSONException
import scheduling.EventUploader
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.actions.VisualAnimationManager
import sdk.pendo.io.models.GuideStatus
import sdk.pendo.io.models.Quadruple
import source.LoadSource
import sync.SyncGuard

class SwitchCallback(
    val selector: Int,
    val payload: Any,
    val extra: Any
) : CallbackFuture.Resolver, SyncGuard.GuardedTask, LoadSource, sdk.pendo.io.o5.e_2, YoYo.AnimatorCallback {

    /**
     * Runs `processDocument` on the caller's thread and reports `Unit` on success. Any Throwable
     * is passed to `onError`, so `load` itself never throws.
     */
    override fun load(callback: ListLoader.ListLoadCallback) {
        val repository = payload as DocumentRepositoryImpl2
        val body = extra as DocumentBody
        try {
            repository.documentDao.processDocument(body)
            callback.onSuccess(Unit)
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }

    override fun call(animator: Animator) {
        // Passes both fields and the animator straight to the static helper.
        VisualAnimationManager.c(payload as VisualAnimationManager, extra as sdk.pendo.io.o7.b_2, animator)
    }

    override fun execute(): Any? {
        // Returns whatever the uploader's event store fetches for the given sink, unchanged.
        return (payload as EventUploader).eventStore.fetch(extra as EventSink)
    }

    @Throws(JSONException::class)
    override fun accept(value: Any?) {
        // Only selector 5 takes the guides branch. Every other value, including 0 and 1 from
        // `attachCompleter`, falls to the else branch.
        when (selector) {
            5 -> GuidesManager.c(payload as Quadruple<*, *, *, *>, extra as WeakReference<*>, value as GuideStatus)
            else -> sdk.pendo.io.q8.k_2.a_2.b(
                payload as sdk.pendo.io.q8.k_2.a_2,
                extra as AnalyticsItem,
                value as sdk.pendo.io.q6.a_2
            )
        }
    }

    override fun attachCompleter(completer: CallbackFuture.Completer): Any? {
        return when (selector) {
            // Selector 0 starts `InitTask` on the provider's own executor and hands it the
            // completer. The start time comes from `elapsedRealtime`, a monotonic clock that
            // wall-clock changes do not move. It returns a fixed label.
            0 -> {
                val provider = payload as CameraInitializer
                val context = extra as Context
                val executor: Executor = provider.executor
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(InitTask(provider, context, executor, completer, elapsedRealtime, 1))
                "CameraX initInternal"
            }
            // Selector 1 parks the completer in the shared reference so other code can complete it
            // later. The label is `extra` plus a suffix; for example, "upload" becomes
            // "upload-status".
            1 -> {
                (payload as AtomicReference<CallbackFuture.Completer>).set(completer)
                "${extra as String}-status"
            }
            else -> {
                // Any other selector completes through a forwarder registered on the pending
                // result and returns `extra` as the label.
                val pending = payload as PendingResult
                pending.onCompletion(CompletionForwarder(completer, pending))
                extra
            }
        }
    }
}
