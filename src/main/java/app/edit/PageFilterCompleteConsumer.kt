/*
 * On success, clears the view model's loading flag and then runs the page-changed callback so the
 * adapter redraws that page.
 */
package app.edit

class PageFilterCompleteConsumer<T>(
    private val viewModel: EditViewModel,
    callback: EditPageChangedAction
) : qi.d_2<T> {

    private val callback: Function0<Unit>? = callback

    override fun accept(t: T?) {
        viewModel.loading.postValue(false)
        callback?.invoke()
    }
}
