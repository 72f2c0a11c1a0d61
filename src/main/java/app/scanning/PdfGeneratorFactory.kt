/*
 * Builds a PDFGenerator that writes the given pages into a document named after the output file.
 * The pages' image paths pass through unchanged, and the library's shared logger is used.
 */
package app.scanning

import com.zalmerex.core.ZalmeRex
import com.zalmerex.pdf.PDFDocument
import com.zalmerex.pdf.PDFGenerator
import com.zalmerex.pdf.PDFGeneratorConfiguration
import com.zalmerex.pdf.PDFImageProcessor
import com.zalmerex.pdf.PDFPage
import java.io.File
import java.util.ArrayList
import java.util.Date

object PdfGeneratorFactory {
    @JvmStatic
    fun createPdfGenerator(outputFile: File?, pages: ArrayList<PDFPage>): PDFGenerator {
        // outputFile must not be null, because !! throws a NullPointerException before any
        // document is built. Both dates are set to the current time.
        val document = PDFDocument(
            outputFile!!.name,
            null,
            null,
            Date(),
            Date(),
            pages
        )
        val config = PDFGeneratorConfiguration(null, null, false)
        // Returns each input path as it is, so no image is altered before it goes into the PDF.
        val pdfImageProcessor = object : PDFImageProcessor {
            override fun process(inputFilePath: String): String {
                return inputFilePath
            }
        }
        return PDFGenerator.createWithDocument(
            document,
            config,
            pdfImageProcessor,
            ZalmeRex.getLogger()
        )
    }
}
