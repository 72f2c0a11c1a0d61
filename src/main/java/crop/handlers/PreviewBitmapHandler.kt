/*
 * Observer that shows the preview bitmap in both the detection view and the loupe view, passing
 * null on to both.
 */
package crop.handlers

import android.graphics.Bitmap
import io.valretec.scan_document.ui.crop.CropActivity

class PreviewBitmapHandler(private val activity: CropActivity) : (Bitmap?) -> Unit {
        override fun invoke(bitmap: Bitmap?) {
            activity.binding.detectionView.setImageBitmap(bitmap)
            activity.binding.loupeView.setBitmap(bitmap)
        }
    }
