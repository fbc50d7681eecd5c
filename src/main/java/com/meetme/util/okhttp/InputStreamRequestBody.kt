/*
 * Streams an InputStream into an OkHttp request body whose length is the given file size. Every
 * write passes through CountingSink, which sends the running byte total and fileSize to the
 * UploadCallback.
 */
package com.meetme.util.okhttp

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okio.source

open class InputStreamRequestBody(
    private val inputStream: InputStream,
    private val fileSize: Long,
    private val mimeType: String,
    private val callback: UploadCallback
) : RequestBody() {

    override fun contentLength(): Long {
        return fileSize
    }

    override fun contentType(): MediaType? {
        // Yields null if the MIME string cannot be parsed, so the request has no content type.
        return mimeType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink = sink,
            callback = callback).buffer()

        // use closes the stream after the copy, even if writing throws.
        inputStream.source().use {
            countingSink.writeAll(it)
        }

        // Flushing pushes the buffered bytes through CountingSink so the final progress update
        // fires.
        countingSink.flush()
    }

    inner class CountingSink(sink: Sink, private val callback: UploadCallback) : ForwardingSink(sink) {

        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount

            callback.onProgressUpdate(bytesWritten, fileSize)
        }
    }

    interface UploadCallback {
        fun onProgressUpdate(bytesWritten: Long, contentLength: Long)
    }
}
