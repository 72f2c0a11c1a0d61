/*
 * Turns an upload-URL request failure into an app error through errorParser, then ends loading and
 * publishes the error on errorState.
 */
package app.createdocument

import bl.a_2

class UploadErrorHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        a_2.a.b("reqUploadDocsRequest: error - getURL "+ err.message)

        val error = viewModel.errorParser.parseError(err)
        viewModel.loadingState.value = false
        viewModel.errorState.value = error
    }
}
