/*
 * Casts the received value to Throwable, logs it under rotatePage and clears the loading flag.
 */
package app.edit

import app.logging.AppLog

class PageRotateErrorConsumer<T>(private val viewModel: EditViewModel) : qi.d_2<T> {
    override fun accept(t: T?) {
        val error = t as Throwable
        AppLog.error("rotatePage: error: $error")
        viewModel.loading.postValue(false)
    }
}
