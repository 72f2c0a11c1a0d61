/*
 * Runs one deferred action per instance. kind selects a branch of run, and target and argument are
 * cast to the types that branch needs, so a mismatched pairing fails with ClassCastException only
 * when the task runs. The branches cover capture session readiness, future wiring, capture
 * processing and save start, GL output surface registration, serial and prioritized execution,
 * listener and event delivery, and token clearing.
 */
package app.tasks

import android.hardware.camera2.CameraCaptureSession
import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.activity.c0_2
import app.capture.CaptureException
import app.capture.ImageCapturer
import app.capture.SurfaceOutput
import app.capture.SurfaceTarget
import app.completion.CompletionSignal
import app.concurrent.FutureBridge
import app.dispatch2.DetachAndCloseTask
import app.dispatch2.ReleaseAndNotifyTask
import app.events.EventPayload
import app.events.EventReceiver
import app.futures.FutureResolver
import app.gl.GlRenderer
import app.gl.GlSurfaceProcessor
import app.info.InfoReceiver
import app.metadata.SenderInfo
import app.processing.CaptureProcessor
import app.processing.CaptureTask
import app.surface.OutputCloseListener
import app.threads.PriorityThreadFactory
import app.threads.ScheduledTaskFuture
import app.trackers.StateTracker
import app.tracking.StateListener
import app.work.QueuedExecutor
import com.google.firebase.messaging.FirebaseMessaging
import sdk.pendo.io.l7.e_2
import java.util.Objects

/**
 * Runs one of several deferred actions, selected by [kind], on [target] and [argument].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun run() {
        when (kind) {
            // Kind 0 hands the session to the forwarder's stateCallback.onReady.
            0 -> {
                val callback = target as CaptureSessionCallbacks.Forwarder
                val session = argument as CameraCaptureSession
                callback.stateCallback.onReady(session)
            }

            1 -> {
                val action = target as FutureResolver
                val completer = argument as FutureBridge.ResultSetter
                action.attach(completer)
            }

            // Kind 2 passes the transform info to the listener, which must also be an InfoReceiver
            // for the cast to succeed.
            2 -> {
                val handler = target as SurfaceTarget.InfoListener
                val message = argument as SurfaceTarget.TransformInfo
                val messenger = SurfaceTarget.counter
                (handler as InfoReceiver).onInfo(message)
            }

            3 -> {
                val pipeline = target as CaptureProcessor
                val item = argument as CaptureProcessor.Input
                val itemModel = item.callback()
                // CaptureException, OutOfMemoryError and RuntimeException from processing are
                // caught, and the last two are wrapped in a CaptureException with a message. Every
                // failure goes on in a kind 6 ReleaseAndNotifyTask, and success goes on in a kind
                // 4 DetachAndCloseTask, both run through c0_2.k().
                try {
                    item.callback()
                    val result = pipeline.process(item)
                    c0_2.k().execute(DetachAndCloseTask(4, itemModel, result))
                } catch (e: CaptureException) {
                    c0_2.k().execute(ReleaseAndNotifyTask(6, itemModel, e))
                } catch (e: OutOfMemoryError) {
                    val wrapped = CaptureException("Processing failed due to low memory.", e)
                    c0_2.k().execute(ReleaseAndNotifyTask(6, itemModel, wrapped))
                } catch (e: RuntimeException) {
                    val wrapped = CaptureException("Processing failed.", e)
                    c0_2.k().execute(ReleaseAndNotifyTask(6, itemModel, wrapped))
                }
            }

            4 -> {
                val pipeline = target as CaptureTask
                val session = argument as ImageCapturer.SaveResult
                val publisher = pipeline.saveCallback()
                // The save callback and the result must both be non-null, or requireNonNull throws
                // NullPointerException before onStarted is called.
                Objects.requireNonNull(publisher)
                Objects.requireNonNull(session)
                publisher.onStarted()
            }

            5 -> {
                val binding = target as GlSurfaceProcessor
                val image = argument as SurfaceOutput
                val surface = image.getSurface(binding.glExecutor, OutputCloseListener(1, binding, image))
                val session = binding.renderer
                // The renderer's state and thread checks run before its surface map is touched. A
                // surface already in the map keeps its entry, and a new one is stored with
                // NO_OUTPUT_SURFACE. The output is then recorded against its surface.
                session.ensureState(true)
                session.ensureThread()
                val surfaces = session.surfaceMap
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, GlRenderer.NO_OUTPUT_SURFACE)
                }
                binding.outputSurfaces.put(image, surface)
            }

            6 -> {
                val binding = target as GlSurfaceProcessor
                val session = argument as GlSurfaceProcessor.PendingRequest
                // Kind 6 only queues the request on the processor.
                binding.pendingRequests.add(session)
            }

            7 -> {
                val task = target as Runnable
                val res = argument as QueuedExecutor
                try {
                    task.run()
                } finally {
                    res.scheduleNext()
                }
            }

            8 -> {
                val listeners = target as List<StateListener>
                val event = argument as StateTracker
                // Every listener, in list order, receives the tracker's currentState.
                for (item in listeners) {
                    item.onStateChanged(event.currentState)
                }
            }

            9 -> {
                // Kind 9 delivers the payload to the entry's key, not its value, cast to
                // EventReceiver.
                val action = target as Map.Entry<*, *>
                val event = argument as EventPayload
                (action.key as EventReceiver).handle(event)
            }

            10 -> {
                val unit = target as PriorityThreadFactory
                val runnable = argument as Runnable
                // The priority and the optional StrictMode policy apply to the calling thread, so
                // they stay in force after the wrapped runnable returns.
                Process.setThreadPriority(unit.priority)
                val policy = unit.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            11 -> {
                val runnable = target as Runnable
                val listener = argument as ScheduledTaskFuture.Resolver
                // Only Exception is caught and recorded through setFailure on the resolver's
                // enclosing future. Errors escape run, and the resolver must be a DefaultResolver.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (listener as ScheduledTaskFuture.DefaultResolver).`this$0`.setFailure(e)
                }
            }

            12 -> {
                val runnableTask = target as FirebaseMessaging
                val taskHandler = argument as CompletionSignal
                val sharedState = FirebaseMessaging.m
                // The sender ID is resolved and the token cleared before the signal completes with
                // null. An exception at any of these steps fails the signal instead.
                try {
                    val instanceId = runnableTask.b
                    SenderInfo.resolveSenderId(runnableTask.a)
                    instanceId.clearToken()
                    taskHandler.complete(null)
                } catch (e: Exception) {
                    taskHandler.fail(e)
                }
            }

            else -> e_2.h(target as e_2, argument as View)
        }
    }
}
