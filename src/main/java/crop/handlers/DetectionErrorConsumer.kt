/*
 * Handles a failed document detection by logging the error and clearing the loading flag on the
 * given state, so the loading dialog can close.
 */
package crop.handlers

import io.reactivex.rxjava3.functions.Consumer
import app.logging.AppLog

class DetectionErrorConsumer<T : Throwable>(private val viewModel: CropState) : Consumer<T> {
        override fun accept(it: T) {
            AppLog.instance.log("detectDocument: error: $it")
            viewModel.isLoading.value = false
        }
    }
