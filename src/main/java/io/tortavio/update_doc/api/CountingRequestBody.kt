/*
 * Wraps another request body and counts the bytes that pass to the network sink. After each chunk,
 * it tells a listener the running total and the body's length. Type and length come from the
 * delegate, and writeTo puts a counting sink between the delegate and the real sink.
 */
package io.tortavio.update_doc.api

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

internal class CountingRequestBody(private val delegate: RequestBody, private val listener: Listener) : RequestBody() {

    override fun contentLength(): Long {
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink).buffer()
        delegate.writeTo(countingSink)
        // Pushes out the bytes still held in the buffer, so the counter also sees the last chunk.
        countingSink.flush()
    }

    internal inner class CountingSink(sink: Sink) : ForwardingSink(sink) {

        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }
}
