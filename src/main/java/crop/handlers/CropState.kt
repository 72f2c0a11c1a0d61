package crop.handlers

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import com.zalmerex.core.Quadrangle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.valretec.scan_document.data.model.Page

/**
 * The crop screen's state: the page being cropped, the quadrangle found on it, the preview
 * bitmap, the loading flag and the screen's subscriptions.
 */
class CropState : ViewModel() {

    /** The page to crop; null when the screen was opened without one. */
    var page: Page? = null

    /** True when the page came from the editor's list, which keeps its files. */
    var isEditPage: Boolean = false

    /** A page opened from the editor is already kept there, so cancelling must not delete it. */
    val isSaved: Boolean
        get() = isEditPage

    val isLoading = i0_2<Boolean>()
    val detectedQuad = i0_2<Quadrangle?>()
    val previewImageBitmap = i0_2<Bitmap?>()
    val compositeDisposable = CompositeDisposable()

    // The screen reads the same state under these names too.
    val progressState: i0_2<Boolean> get() = isLoading
    val showProgress: i0_2<Boolean> get() = isLoading
    val quadrangle: i0_2<Quadrangle?> get() = detectedQuad
    val enhancedBitmap: i0_2<Bitmap?> get() = previewImageBitmap
    val disposable: CompositeDisposable get() = compositeDisposable
    val disposables: CompositeDisposable get() = compositeDisposable

    /**
     * Rebuilds the page from its original image with the given quadrangle and the page's current
     * filter (a scanner SDK operation, so it needs the SDK's licence). Throws when there is no
     * page.
     */
    fun getCroppedPage(quad: Quadrangle, context: Context): Page {
        val current = page ?: throw IllegalStateException("Page not found")
        return Page(current.imageOriginal.file).apply {
            this.quadrangle = quad
            filterType = current.filterType
            build(context)
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
