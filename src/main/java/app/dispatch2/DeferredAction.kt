/*
 * Runs one of several deferred two-value actions chosen by a kind code. These cover camera
 * use-case bookkeeping, capture-session close handling, surface setup for a processor, and
 * typeface and provider callbacks, with a PDF viewer error path as the fallback. The values are
 * cast only when run executes, so the creator must store the types each kind expects.
 */
package app.dispatch2

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import com.rajat.pdfviewer.PdfViewerActivity
import compat.SessionStateCallbacks
import components.LazySet
import core.SurfaceRequest
import deferred.Provider
import fonts.FontLoader
import processing.SurfaceProcessor
import processing.SurfaceReleaseListener
import java.util.Objects

/**
 * Runnable holding up to two captured values; [kind] selects which action [run] performs with them.
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val slot0: Any?,
    @JvmField val slot1: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (slot0 as androidx.camera.core.impl.l_2).c(slot1 as androidx.camera.core.impl.n_2?)
            1 -> {
                val camera = slot0 as Camera
                val useCaseId = slot1 as String?
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null)
                // The entry keeps living with d set to false unless its c flag is already false,
                // in which case it is removed. updateSessionConfig runs whether or not the id was
                // present.
                val attachInfo = camera.attachState.attachInfo
                if (attachInfo.containsKey(useCaseId)) {
                    val info = attachInfo.get(useCaseId) as androidx.camera.core.impl.u1_2.a_2
                    info.d = false
                    if (!info.c) {
                        attachInfo.remove(useCaseId)
                    }
                }
                camera.updateSessionConfig()
            }
            2 -> {
                val camera = slot0 as Camera
                val useCases = slot1 as List<*>?
                val control = camera.cameraControl
                // finishUpdate sits in finally so the control's update ends even when attaching
                // the use cases throws.
                try {
                    camera.attachUseCases(useCases)
                } finally {
                    control.finishUpdate()
                }
            }
            3 -> {
                val session = slot0 as SyncCaptureSession
                val closedSession = slot1 as CaptureSessionBase?
                val repository = session.repository
                // Both removals happen under the repository lock, so other holders of the lock
                // never see the session in one set but not the other. The close callbacks below
                // run after the lock is released.
                synchronized(repository.lock) {
                    repository.createdSessions.remove(session)
                    repository.closingSessions.remove(session)
                }
                session.finishClose(closedSession)
                // requireNonNull throws NullPointerException here if no state callback is set,
                // before onClosed can be reached.
                Objects.requireNonNull(session.stateCallback)
                session.stateCallback.onClosed(closedSession)
            }
            4 -> {
                val adapter = slot0 as SessionStateCallbacks.Adapter
                val session = slot1 as CameraCaptureSession
                adapter.callback.onClosed(session)
            }
            6 -> {
                val processor = slot0 as SurfaceProcessor
                val request = slot1 as SurfaceRequest
                // The surface is counted before any texture is created for it.
                processor.surfaceCount++
                val renderer = processor.renderer
                renderer.checkGlThread(true)
                renderer.activateTexture()
                val textureId = renderer.textureId
                // The new SurfaceTexture wraps the renderer's current texture id. Its buffer is
                // sized to the requested resolution, for example 1920 by 1080.
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.glExecutor, SurfaceReleaseListener(processor, texture, surface))
                // The frame listener is attached only after the surface is handed to the request,
                // and its callbacks arrive on the processor's GL handler.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            7 -> (slot0 as FontLoader.Callback).onTypefaceLoaded(slot1 as Typeface?)
            9 -> {
                val set = slot0 as LazySet
                val provider = slot1 as Provider
                // Locking on the set keeps the null check and the add together. While values is
                // null the provider is queued. Once values exist, the provider is resolved at once
                // and its value added.
                synchronized(set) {
                    if (set.values == null) {
                        set.providers.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here. It calls m with false, then passes the
                // error's text to o.
                val activity = slot0 as PdfViewerActivity
                val error = slot1 as Throwable
                PdfViewerActivity.m(activity, false)
                activity.o(error.toString())
            }
        }
    }
}
