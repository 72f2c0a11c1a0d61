/*
 * Holds the camera screen's state: the captured pages, the folder they are saved in, a shared
 * RxJava CompositeDisposable, and LiveData for flash mode, camera mode, captured bitmap, page
 * count, progress, message code and loading. Other classes write the MutableLiveData fields
 * directly. For example, ClickHandler posts the camera mode and message code, and the scan
 * consumers post false to loading. Observers read through the read-only LiveData getters.
 */
package app.scanner

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scanning.CameraMode
import com.zalmerex.camera.FlashMode
import io.valretec.scan_document.data.model.Page
import java.io.File

class CameraViewModel(
    val fileStorage: File,
) : ViewModel() {
    val scanner = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val pages: ArrayList<Page> = ArrayList()

    /**
     * Starts at AUTO. The other MutableLiveData fields hold no value until something is first
     * posted.
     */
    val flashMode = MutableLiveData<FlashMode>(FlashMode.AUTO)
    val cameraModeState = MutableLiveData<CameraMode>()
    val capturedBitmap = MutableLiveData<Bitmap?>()
    val pageCountState = MutableLiveData<Int>()
    val progressState = MutableLiveData<Int>()
    val messageCodeLive = MutableLiveData<Int>()
    val loadingState = MutableLiveData<Boolean>()

    val flashModeData: LiveData<FlashMode> get() = flashMode
    val cameraModeLive: LiveData<CameraMode> get() = cameraModeState
    val bitmapLive: LiveData<Bitmap?> get() = capturedBitmap
    val pageCountLive: LiveData<Int> get() = pageCountState
    val loadingLive: LiveData<Boolean> get() = loadingState

    fun setCameraMode(cameraMode: CameraMode) {
        // Returns without posting when the mode already equals the current value, so observers are
        // not sent the same mode again.
        if (cameraModeState.value == cameraMode) return
        cameraModeState.postValue(cameraMode)
    }

    /**
     * Deletes the image files of the pages still held (see Page.clear) and forgets the pages.
     */
    fun delete() {
        pages.forEach { it.clear() }
        pages.clear()
    }
}
