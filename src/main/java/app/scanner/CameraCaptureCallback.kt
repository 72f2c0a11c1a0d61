/*
 * Turns the bytes of a captured image into a Page. PhotoSaver builds the page from the view model,
 * the rotation, the activity's takingPicture flag and the bytes. The chain, given the computation
 * and main-thread schedulers, passes the result to PageCreatedConsumer wrapping
 * PageCapturedHandler, with CreatePageErrorConsumer for failures.
 */
package app.scanner

import ti.c_2 as CallbackObserver
import wi.a_2 as ListLoader
import com.zalmerex.camera.ImageCaptureCallback
import com.zalmerex.core.RotationAngle
import com.google.android.gms.internal.measurement.y0_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.ui.camera.CameraActivity

class CameraCaptureCallback(
    val activity: CameraActivity
): ImageCaptureCallback {

    override fun onImageCaptured(imageData: ByteArray?, rotation: RotationAngle?) {
        // A null image is ignored, so no page is built and no handler runs.
        imageData?.let {
            val cameraViewModel = activity.viewModel
            // A missing rotation falls back to ROTATION_0.
            val r: RotationAngle = rotation ?: RotationAngle.ROTATION_0
            // The flag is read once here, so PhotoSaver gets its value at capture time even if
            // PreviewAnimationListener clears it later.
            val takingPicture = activity.takingPicture
            val resultListener = PageCapturedHandler(activity)
            val deferredPhoto = PhotoSaver(
                cameraViewModel,
                r,
                takingPicture,
                activity,
                imageData,
            )

            val chain = ListLoader(
                deferredPhoto
            )
                .d(Schedulers.computation())
                .b(AndroidSchedulers.mainThread())

            val observer = CallbackObserver<Page>(
                PageCreatedConsumer<Page>(resultListener),
                CreatePageErrorConsumer
            )
            chain.a(observer)
            y0_2.a(observer, cameraViewModel.scanner)
        }
    }

    override fun onError(e: Exception) {
        TODO("Not yet implemented")
    }


}
