/*
 * Implements several callback interfaces on one object, casting `first` and `second` per method to
 * the types that method expects. Unlike the selector-driven variant, each interface here has
 * exactly one behaviour.
 */
package app.callbacks

import android.animation.Animator
import android.util.Log
import app.documents.DocumentRepositoryImpl2
import events.EventSink
import futures.CallbackFuture
import java.util.concurrent.atomic.AtomicReference
import loader.ListLoader
import scheduling.EventUploader
import signal.CancelSignal
import source.LoadSource
import sync.SyncGuard

class TaskCallback(
    val first: Any,
    val second: Any
) : CallbackFuture.Resolver, CancelSignal.CancelListener, SyncGuard.GuardedTask, LoadSource,
    sdk.pendo.io.o5.e_2 {

    /**
     * Runs `processFile` synchronously and reports `Unit` on success. Any Throwable goes to
     * `onError` instead of propagating.
     */
    override fun load(callback: ListLoader.ListLoadCallback) {
        val repository = first as DocumentRepositoryImpl2
        val fileName = second as String
        try {
            repository.documentDao.processFile(fileName)
            callback.onSuccess(Unit)
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }

    override fun cancel() {
        val anim = first as android.animation.Animator
        val operation = second as androidx.fragment.app.o0_2.b_2
        // The animator is ended before logging. The message is built only when verbose logging
        // (level 2) is enabled for the tag.
        anim.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    override fun accept(value: Any?) {
        // The value is cast to a nullable Boolean, so a null value is passed on as null.
        sdk.pendo.io.i8.a_2.q(first as sdk.pendo.io.i8.a_2, second as sdk.pendo.io.i7.i_2, value as Boolean?)
    }

    override fun execute(): Any? {
        // Returns the event store's lookup result for the sink as is.
        return (first as EventUploader).eventStore.lookup(second as EventSink)
    }

    override fun attachCompleter(completer: CallbackFuture.Completer): Any {
        (first as AtomicReference<CallbackFuture.Completer>).set(completer)
        // Stores the completer for later and returns a label; for example, "job" becomes
        // "job-cancellation".
        return "${second as String}-cancellation"
    }
}
