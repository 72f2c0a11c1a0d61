/*
 * Builds upload bodies for a file and turns their byte counts into whole percentages pushed to an
 * Rx emitter, sending a value only when it changes.
 */
package io.tortavio.update_doc.api

import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.RequestBody
import java.io.File

fun createCountingRequestBody(file: File, emitter: ObservableEmitter<Int>): RequestBody {
    val delegate = createRequestBody(file)
    // Starts below any real percentage so the first report is always emitted, while later equal
    // values are dropped.
    var index = -1
    return CountingRequestBody(delegate, object : Listener {
        override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
            // Called on every written chunk; for example, 4096 of 8192 bytes gives a ratio of 0.5
            // and so a progress of 50.
            val progress = getProgress((bytesWritten * 1.0 / contentLength))
            if (progress != index) {
                index = progress
                emitter.onNext(progress)
            }
        }
    })
}

fun createMultipartBody(filePath: String, emitter: ObservableEmitter<Int>): RequestBody {
    return createCountingRequestBody(File(filePath), emitter)
}

fun createRequestBody(file: File): RequestBody {
    return RequestBody.create(null, file)
}

/**
 * Turns an upload ratio into a percentage taken from the last two digits of its two-decimal form.
 */
fun getProgress(progress: Double): Int {
    return (if (progress >= 1.0) {
        100
    } else {
        try {
            println("Progress upload docs => $progress");
            // For example, 0.456 formats as "0.46", whose last two characters give 46, while 0.996
            // rounds to "1.00" and takes the branch that yields 100.
            var endResult = String.format("%.2f", progress)
            val length = endResult.length
            if (endResult.startsWith("1")) {
                100
            } else if (length < 2) {
                endResult = endResult.substring(length - 1, length)
                endResult.removeDot().toInt()
            } else {
                endResult = endResult.substring(length - 2, length)
                endResult.removeDot().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("Exception: Progress upload docs result => 0");
            return 0
        }
    }).apply {
        println("Progress upload docs result => $this");
    }
}

fun String.removeDot(): String = replace(".", "")
