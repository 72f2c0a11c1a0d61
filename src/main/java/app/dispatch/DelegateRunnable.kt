/*
 * Packs a small deferred action into a Runnable. The kind value picks the branch in run, and
 * target and arg are cast to whatever that branch needs, so a mismatched kind and payload fails
 * with ClassCastException when the task runs, not when it is built. The branches cover
 * serial-executor chaining, camera capture and session callbacks, surface notifications,
 * completion of an async operation, and guide and view actions. The secondary constructor fixes
 * kind 13 and swaps the order, so the callback becomes target and the runnable becomes arg.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.view.View
import androidx.camera.core.impl.l1_2
import callbacks.ValueConsumer
import camera.CameraSurfaceRequest
import camera.CaptureError
import camera.PreviewUseCase
import camera.SurfaceOutputEvent
import cameracontrol.PendingRequest
import camerainternal.CaptureControl
import camerainternal.SequenceTask
import camerasession.DeviceCallbacks
import camerasession.SessionCallbacks
import capture.CaptureRequestHandle
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.internal.InternalCallback
import futureadapter.FutureAdapter
import futurechain.FutureChain
import operations.AsyncOperation
import preview.PreviewSurface
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuideBase
import sqlquery.SqlInterceptor
import surfaces.SurfaceOutputEntry
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class DelegateRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    constructor(runnable: Runnable, callback: AsyncOperation.Callback) : this(13, callback, runnable)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as LocaleStorage.SerialExecutor
                val runnable = arg as Runnable
                // scheduleNext runs in finally, so the serial executor moves on to its next queued
                // task even when this one throws; otherwise the queue would stall.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                val control = target as CaptureControl
                val completer = arg as FutureAdapter.ResultCompleter<Any?>
                // Takes the next sequence from the control and passes the future of a SequenceTask
                // for it, together with the completer, to FutureChain.propagate.
                val sequence = control.nextSequence()
                FutureChain.propagate(
                    true,
                    FutureAdapter.getFuture(SequenceTask(control, sequence)),
                    completer,
                    androidx.activity.c0_2.e()
                )
            }
            2 -> {
                val dispatcher = target as CaptureControl.ResultDispatcher
                val result = arg as TotalCaptureResult
                CaptureControl.ResultDispatcher.instanceCount
                // Listeners whose onResult returns true are collected first and removed after the
                // loop, so the listener collection is never changed while it is iterated. A
                // listener that returns true is therefore dropped after that result.
                val matched = HashSet<CaptureControl.ResultListener>()
                val listeners = dispatcher.listeners
                for (listener in listeners) {
                    if (listener.onResult(result)) {
                        matched.add(listener)
                    }
                }
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched)
                }
            }
            3 -> {
                val callback = target as l1_2.c_2
                l1_2.f_2.SESSION_ERROR_SURFACE_NEEDS_RESET
                callback.a()
            }
            4 -> {
                (target as SessionCallbacks.Forwarder).callback.onConfigureFailed(arg as CameraCaptureSession)
            }
            5 -> {
                (target as DeviceCallbacks.Forwarder).callback.onOpened(arg as CameraDevice)
            }
            6 -> {
                (target as PendingRequest).attach(arg as FutureAdapter.ResultCompleter<Any?>)
            }
            7 -> {
                val listener = target as PreviewUseCase.SurfaceRequestListener
                val request = arg as CameraSurfaceRequest
                PreviewUseCase.DEFAULT_CONFIG
                listener.onSurfaceRequested(request)
            }
            8 -> {
                val listener = target as CameraSurfaceRequest.TransformationListener
                val info = arg as CameraSurfaceRequest.TransformationInfo
                CameraSurfaceRequest.instanceCount
                (listener as PreviewSurface).updateTransformation(info)
            }
            9 -> {
                val request = target as CaptureRequestHandle
                val error = arg as CaptureError
                val hasCapturedCallback = request.capturedCallback() != null
                val hasSavedCallback = request.savedCallback() != null
                // Exactly one of the two callbacks must be set. Only a captured callback gets
                // onError, and only a saved callback gets notifyFailure. Having both or neither
                // throws IllegalStateException.
                if (hasCapturedCallback && !hasSavedCallback) {
                    val callback = Objects.requireNonNull(request.capturedCallback())
                    callback.onError(error)
                } else {
                    if (!hasSavedCallback || hasCapturedCallback) {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                    val callback = Objects.requireNonNull(request.savedCallback())
                    callback.notifyFailure()
                }
            }
            10 -> {
                val entry = target as SurfaceOutputEntry
                // The consumer is read from the reference when the task runs, so whichever
                // consumer is stored at that moment receives the event, not the one stored when
                // the task was created.
                val reference = arg as AtomicReference<*>
                (reference.get() as ValueConsumer<SurfaceOutputEvent>).accept(SurfaceOutputEvent(entry))
            }
            11 -> {
                target as SqlInterceptor
                arg as String
                throw NullPointerException()
            }
            12 -> {
                (target as AWSMobileClient).b(arg as InternalCallback)
            }
            13 -> {
                val runnable = arg as Runnable
                val callback = target as AsyncOperation.Callback
                // Runs the work and then completes the callback's operation with null. Any
                // Exception from the runnable fails the operation instead, while Errors propagate
                // out of run.
                try {
                    runnable.run()
                    (callback as AsyncOperation.CompletionCallback).operation.complete(null)
                } catch (e: Exception) {
                    (callback as AsyncOperation.CompletionCallback).operation.fail(e)
                }
            }
            14 -> {
                VisualGuideBase.a(target as VisualGuideBase, arg as PendoCommand)
            }
            else -> {
                // Any kind not matched above, whether above 14 or negative, is treated as this
                // view action.
                sdk.pendo.io.l7.e_2.i(target as sdk.pendo.io.l7.e_2, arg as View)
            }
        }
    }
}
