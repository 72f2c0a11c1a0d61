/*
 * Defers one of several unrelated actions until a Runnable runs. The constructor stores a kind
 * code and up to three values. run casts those values to the types that kind expects and makes the
 * matching call. Nothing happens at construction, so the values are read only when run executes,
 * on whatever thread calls it. Casts to non-null types also reject null slots.
 */
package app.dispatch2

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import android.view.View
import androidx.fragment.app.DefaultSpecialEffectsController
import compat.SessionCallbackCompat
import compat.SessionStateCallbacks
import core.PreviewUseCase
import executors.SequentialExecutor
import executors.TaskQueue
import processing.OutputSpec
import processing.ProcessorNode
import processing.SurfaceProcessor
import runnables.TrackedRunnable
import sqlite.SupportQuery
import java.util.concurrent.Executor

/**
 * Runnable holding up to three captured values; [kind] selects which action [run] performs with them.
 */
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val slot0: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val control = slot0 as CameraControl
                val executor = slot1 as Executor?
                val callback = slot2 as androidx.camera.core.impl.l_2?
                val callbacks = control.captureCallbacks
                // The callback is added to the list and is also put in the map keyed by that
                // callback, so its executor can be looked up from the callback.
                callbacks.callbacks.add(callback)
                callbacks.executors.put(callback, executor)
            }
            1 -> {
                val adapter = slot0 as SessionStateCallbacks.Adapter
                val session = slot1 as CameraCaptureSession?
                val surface = slot2 as Surface?
                SessionCallbackCompat.onSurfacePrepared(adapter.callback, session, surface)
            }
            2 -> {
                val preview = slot0 as PreviewUseCase
                val executor = slot1 as Executor?
                val provider = slot2 as PreviewUseCase.SurfaceProvider?
                preview.setSurfaceProvider(executor, provider)
            }
            3 -> {
                val processor = slot0 as SurfaceProcessor
                val runnable = slot1 as Runnable
                val runnable1 = slot2 as Runnable
                // Exactly one of the two runnables runs: the first if the processor is already
                // released when this executes, otherwise the second.
                if (processor.released) {
                    runnable.run()
                } else {
                    runnable1.run()
                }
            }
            4 -> (slot0 as ProcessorNode).sendOutput(slot1 as OutputSpec?, slot2 as Map.Entry<*, *>?)
            5 -> {
                val controller = slot0 as DefaultSpecialEffectsController
                val view = slot1 as View?
                val animationInfo = slot2 as DefaultSpecialEffectsController.a_2
                // The view transition is ended on the container before animationInfo.a() is
                // invoked.
                controller.a.endViewTransition(view)
                animationInfo.a()
            }
            6 -> {
                val query = slot1 as SupportQuery
                query.getSql()
                throw NullPointerException()
            }
            else -> {
                // Every kind not matched above reaches this branch, for example 7 or -1. The
                // runnable is wrapped with its token and handed to the executor's delegate, not to
                // the SequentialExecutor itself.
                val executor = slot0 as SequentialExecutor
                val runnable = slot1 as Runnable?
                val token = slot2 as TaskQueue.Token?
                val tracked = TrackedRunnable(runnable, token)
                executor.delegate.execute(tracked)
            }
        }
    }
}
