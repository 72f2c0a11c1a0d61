/*
 * Handles a click on a camera screen button, with the behaviour chosen by the action code given at
 * construction. Action 0 cancels the screen. Any other action freezes the preview and marks
 * loading on the view model. It then creates a timestamped PDF file in the view model's storage
 * folder and builds a chain that joins the page content from PdfContentTask with the file produced
 * by TaskCallable. ScanResultCombiner merges the two results, which go to ScanToPdfConsumer with
 * PdfSavedHandler; failures go to ScanErrorConsumer.
 */
package app.scanner

import android.app.Activity
import android.view.View
import androidx.activity.b_2
import app.dispatch2.PdfContentTask
import app.reactive.functions.FunctionAdapters
import app.reactive.observers.CallbackObserver
import app.reactive.single.CombinedLoader
import app.reactive.single.ListLoader
import app.tasks.TaskCallable
import com.google.android.gms.internal.measurement.y0_2
import io.valretec.scan_document.ui.camera.CameraActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraButtonListener(
    val activity: CameraActivity,
    val action: Int
): View.OnClickListener  {

    override fun onClick(v: View) {
        // Only 0 cancels; every other value, not just 1, starts PDF creation.
        when(action) {
            0 -> {
                activity.run {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> {
                activity.run {
                    // Elsewhere in this document, PreviewAnimationListener and
                    // PreviewBitmapHandler are what turn the preview back on.
                    cameraFragment.setPreviewEnabled(false)
                    val cameraViewModel = viewModel
                    val resultListener = PdfSavedHandler(activity)
                    cameraViewModel.loadingState.i(true)

                    val contentTask = PdfContentTask(cameraViewModel, this)
                    val deferredContent = ListLoader(contentTask)

                    // The timestamp has one-second resolution and uses the device's default
                    // locale, so two clicks within the same second produce the same file name.
                    val pdfName = b_2.b(
                        "DriverDocsPDF",
                        SimpleDateFormat("yyyy.MM.dd_HH.mm.ss", Locale.getDefault()).format(
                            Date()
                        )
                    )

                    val pdfFile = File(
                        cameraViewModel.fileStorage.path + "/" + pdfName + ".pdf"
                    )
                    // The file is only created when missing, so a repeated same-second name reuses
                    // the existing file instead of failing.
                    if (!pdfFile.exists()) {
                        pdfFile.createNewFile()
                    }

                    val pdfTask = TaskCallable(3, cameraViewModel, pdfFile)
                    val deferredPdf = ListLoader(pdfTask).d(ej.a_2.d)

                    val combined = FunctionAdapters.ArrayFunction(ScanResultCombiner(cameraViewModel))

                    // Combines the PDF content with the created file, then delivers the result on the main thread
                    val chain = CombinedLoader(combined, arrayOf(deferredContent, deferredPdf))
                        .d(ej.a_2.d)
                        .b(mi.b_2.a())

                    val observer = CallbackObserver(
                        ScanToPdfConsumer(cameraViewModel, resultListener),
                        ScanErrorConsumer(cameraViewModel)
                    )
                    chain.a(observer)
                    y0_2.a(observer, cameraViewModel.scanner)
                }
            }
        }
    }
}
