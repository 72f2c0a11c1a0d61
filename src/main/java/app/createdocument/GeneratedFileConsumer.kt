/*
 * Stores each received file as the view model's generatedFile, which SendEmailAction later
 * attaches.
 */
package app.createdocument

import java.io.File
import qi.d_2

class GeneratedFileConsumer(
    private val viewModel: CreateDocumentViewModel
) : d_2<File> {
    override fun accept(file: File) {
        viewModel.generatedFile = file
    }
}
