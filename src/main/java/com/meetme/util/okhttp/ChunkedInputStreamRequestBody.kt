/*
 * Sends one chunk of a larger file as an OkHttp request body; contentLength sizes the chunk from
 * its index, and writeTo copies that many bytes from the stream's current position without closing
 * it.
 */
package com.meetme.util.okhttp

import io.wondrous.sns.util.filePartsCount
import java.io.InputStream
import okio.BufferedSink
import okio.buffer
import okio.source

class ChunkedInputStreamRequestBody(
    private val inputStream: InputStream,
    private val fileSize: Long,
    private val chunkIndex: Int,
    private val chunkSizeInBytes: Long,
    mimeType: String,
    private val callback: InputStreamRequestBody.UploadCallback
) : InputStreamRequestBody(inputStream, fileSize, mimeType, callback) {

    override fun contentLength(): Long {
        val filesCount = fileSize.filePartsCount(chunkSizeInBytes)
        return if (chunkIndex < (filesCount - 1)) {
            chunkSizeInBytes
        } else {
            // The last chunk gets the remainder: with fileSize 2500, chunk size 1000 and index 2
            // as the last part, 2500 - 2000 = 500.
            fileSize - (chunkSizeInBytes * chunkIndex)
        }
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink = sink,
            callback = callback).buffer()
        // Only this chunk's share of the stream is written
        countingSink.write(inputStream.source(), contentLength())
        countingSink.flush()
    }
}
