package app.scanner

/**
 * On a scanDocument error, passes the error text to bl.a_2.a.b and posts false to loading so the
 * screen leaves its loading state.
 */
class ScanErrorConsumer<T : Any>(
    val viewModel: CameraViewModel,
) : qi.d_2<Throwable> {
    override fun accept(error: Throwable) {
        bl.a_2.a.b("scanDocument: $error")
        viewModel.loadingState.postValue(false)
    }
}
