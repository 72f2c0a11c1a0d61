/*
 * Observer that stores the quad on the detection view and invalidates it so the overlay redraws. A
 * null is stored as is, which makes the crop click do nothing.
 */
package crop.handlers

import com.zalmerex.core.Quadrangle
import io.valretec.scan_document.ui.crop.CropActivity

class QuadrangleHandler(private val activity: CropActivity) : (Quadrangle?) -> Unit {
        override fun invoke(data: Quadrangle?) {
            activity.binding.detectionView.quad = data
            activity.binding.detectionView.invalidate()
        }
    }
