/*
 * Saves captured JPEG bytes to a timestamped file in the view model's storage folder, rotates the
 * file when needed, and wraps it in a Page. d passes the built page to callback.b. If rotation
 * throws, d passes the exception to callback.a and stops before building a page.
 */
package app.scanner

import android.content.Context
import com.zalmerex.core.FilterType
import com.zalmerex.core.ZalmeRex
import com.zalmerex.core.Quadrangle
import com.zalmerex.core.RotationAngle
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.ui.camera.CameraActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoSaver(
    val viewModel: CameraViewModel,
    val orientation: RotationAngle,
    val rawMode: Boolean,
    context: CameraActivity,
    val imageBytes: ByteArray,
) : ni.n_2<Page> {
    val context: Context = context

    override fun d(callback: wi.a_2.a_3<Page>) {
        // The name changes only once per second, so a second capture within the same second writes
        // to the same path.
        val timestamp = SimpleDateFormat("yyyy.MM.dd_HH.mm.ss", Locale.getDefault()).format(Date())
        val fileName = "JPG_$timestamp.jpg"
        val file = File("${viewModel.fileStorage.path}/$fileName")
        file.outputStream().use { it.write(imageBytes) }
        val path = file.absolutePath
        if (orientation != RotationAngle.ROTATION_0) {
            try {
                // Rotates in place by giving the same path as both source and target. Only
                // ROTATION_0 skips this step.
                ZalmeRex.rotateImage(path, path, orientation)
            } catch (ex: Exception) {
                callback.a(ex)
                return
            }
        }
        val page = Page(file)
        // Unless raw mode is on, the page gets a full-image quadrangle and the PHOTO filter before
        // build runs.
        if (rawMode.not()) {
            page.quadrangle = Quadrangle.createFullQuadrangle()
            page.filterType = FilterType.PHOTO
        }
        page.build(context)
        callback.b(page)
    }
}
