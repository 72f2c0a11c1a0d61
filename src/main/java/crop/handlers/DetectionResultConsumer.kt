/*
 * Takes a detection result and casts it to Quadrangle, which throws for any other type. It then
 * clears the loading flag, logs the quad and publishes it as detectedQuad.
 */
package crop.handlers

import com.zalmerex.core.Quadrangle
import io.reactivex.rxjava3.functions.Consumer
import app.logging.AppLog

class DetectionResultConsumer<T : Any>(private val viewModel: CropState) : Consumer<T> {
        override fun accept(it: T) {
            val data = it as Quadrangle
            viewModel.isLoading.value = false
            AppLog.instance.log("$data")
            viewModel.detectedQuad.value = data
        }
    }
