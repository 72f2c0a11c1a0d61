package io.tortavio.update_doc.api

/**
 * Told, as a request body is written, how many of its bytes have gone out.
 */
interface Listener {
    fun onRequestProgress(bytesWritten: Long, contentLength: Long)
}
