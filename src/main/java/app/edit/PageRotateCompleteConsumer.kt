/*
 * Clears the loading flag, then runs the callback if one was given.
 */
package app.edit

class PageRotateCompleteConsumer<T>(
    private val viewModel: EditViewModel,
    private val callback: Function0<Unit>?
) : qi.d_2<T> {
    override fun accept(t: T?) {
        viewModel.loading.postValue(false)
        callback?.invoke()
    }
}
