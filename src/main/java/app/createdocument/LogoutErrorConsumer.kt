/*
 * Converts a failed logout Throwable into an app error through errorParser, ends loading and
 * publishes it on errorState.
 */
package app.createdocument

import bl.a_2
import qi.d_2

class LogoutErrorConsumer(
    private val viewModel: CreateDocumentViewModel) : d_2<Throwable> {

    override fun accept(err: Throwable) {
        a_2.a.b("logout: failed")
        val error = viewModel.errorParser.parseError(err)
        viewModel.loadingState.value = false
        viewModel.errorState.value = error
    }
}
