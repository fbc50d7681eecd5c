/*
 * Wraps each response body so that reading it reports progress. The interceptor swaps in a body
 * whose source counts the bytes passing through and calls the listener after each read. Progress
 * is reported only as the caller consumes the body, on the thread that reads it.
 */
package sns.file.loader

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Network interceptor that reports to [listener] how much of each response body has been read.
 */
internal class DownloadProgressInterceptor(
    private val listener: (DownloadProgress.InProgress) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response with no body is returned unchanged and reports nothing.
        val body = response.body ?: return response
        return response.newBuilder()
            .body(ProgressResponseBody(body, listener))
            .build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: (DownloadProgress.InProgress) -> Unit
    ) : ResponseBody() {
        /**
         * Built lazily, so body.source() is opened on first use and every call to source() returns
         * the same counting source.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var bytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // -1 marks the end of the stream and is not added to the count.
                    if (read != -1L) {
                        bytesRead += read
                        // Example: reads of 8192 and then 4000 bytes from a 12192-byte body report
                        // 8192 of 12192, then 12192 of 12192.
                        listener(DownloadProgress.InProgress(bytesRead, body.contentLength()))
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
