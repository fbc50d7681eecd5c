/*
 * Sends file bytes to upload URLs with HTTP PUT through OkHttp, either whole to one URL or in
 * consecutive chunks over several URLs. Each upload is a Flowable that runs the blocking OkHttp
 * call on the subscribing thread and emits progress as the request body reports bytes written.
 * Both paths read the one InputStream they are given, so parts must go up strictly in order.
 * Cancelling the subscription cancels the current call. Any IOException, including a non-2xx
 * answer, ends the Flowable with an error.
 */
package io.wondrous.sns.api.tmg.media

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.media.response.TmgUploadPartsProgress
import io.wondrous.sns.util.FileData
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.io.InputStream

/**
 * Uploads with HTTP PUT through OkHttp, reporting the bytes sent as they go.
 */
class TmgMediaUploadApiImpl(private val client: OkHttpClient = OkHttpClient()) : TmgMediaUploadApi {

    /**
     * Progress is sent/total. total is clamped to at least 1 so a zero-size file cannot divide by
     * zero. For example, 4096 of 16384 bytes gives 0.25. LATEST keeps only the newest progress
     * value for a slow consumer.
     */
    override fun uploadFile(url: String, fileData: FileData, stream: InputStream): Flowable<Double> =
        Flowable.create({ emitter ->
            val total = fileData.sizeInBytes.coerceAtLeast(1)
            val call = client.newCall(putRequest(url, fileData, stream, fileData.sizeInBytes) { sent ->
                emitter.onNext(sent.toDouble() / total)
            })
            // Disposing the subscriber cancels the OkHttp call, and the blocked execute then fails
            // with an IOException.
            emitter.setCancellable { cancelUpload(call) }
            try {
                execute(call)
                emitter.onComplete()
            } catch (e: IOException) {
                // tryOnError does not raise an error when the subscriber has already been
                // disposed, as it is after a cancel.
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)

    /**
     * The file size is split into chunks across urls. A 10485760-byte file with 5242880-byte
     * chunks and three urls gives parts of 5242880, 5242880 and 0 bytes. The last emission carries
     * 1.0 and the ETags in url order.
     */
    override fun uploadFile(
        urls: List<String>,
        fileData: FileData,
        chunkSizeInBytes: Long,
        stream: InputStream
    ): Flowable<TmgUploadPartsProgress> =
        Flowable.create({ emitter ->
            val total = fileData.sizeInBytes.coerceAtLeast(1)
            // ETags are collected in the same order as urls. A part with no ETag header gets an
            // empty string, so positions still line up.
            val eTags = ArrayList<String>(urls.size)
            // done is the bytes sent by finished parts. It offsets the current part's progress, so
            // progress rises across the whole file rather than restarting at 0 for each part.
            var done = 0L
            try {
                for (url in urls) {
                    // A cancel between parts stops here without an error and without completing.
                    if (emitter.isCancelled) return@create
                    // The last part takes only what remains. Clamping at 0 keeps surplus urls from
                    // getting a negative length.
                    val size = minOf(chunkSizeInBytes, fileData.sizeInBytes - done).coerceAtLeast(0)
                    val call = client.newCall(putRequest(url, fileData, stream, size) { sent ->
                        emitter.onNext(TmgUploadPartsProgress((done + sent).toDouble() / total, null))
                    })
                    // Each part installs a cancel hook for its own call. RxJava disposes the hook
                    // it replaces.
                    emitter.setCancellable { cancelRequest(call) }
                    eTags.add(execute(call).orEmpty())
                    done += size
                }
                emitter.onNext(TmgUploadPartsProgress(1.0, eTags))
                emitter.onComplete()
            } catch (e: IOException) {
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)

    /** Runs [call]; answers the part's ETag header, failing on any answer other than 2xx. */
    private fun execute(call: Call): String? =
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Upload failed with HTTP ${response.code}")
            // The ETag is read inside use, before the response is closed. It is null when the
            // header is absent.
            response.header("ETag")
        }

    /**
     * size is the exact Content-Length. onSent gets the running total of bytes written for this
     * request only.
     */
    private fun putRequest(url: String, fileData: FileData, stream: InputStream, size: Long, onSent: (Long) -> Unit): Request {
        val body = object : RequestBody() {
            // toMediaTypeOrNull gives null for an unparsable mime type, and the body is then sent
            // without a content type.
            override fun contentType() = fileData.mimeType.toMediaTypeOrNull()

            override fun contentLength() = size

            // The body drains a shared stream, so OkHttp must not try to send it a second time.
            override fun isOneShot() = true

            override fun writeTo(sink: BufferedSink) {
                val buffer = ByteArray(BUFFER_SIZE)
                var sent = 0L
                while (sent < size) {
                    // Each read asks for at most the buffer or the bytes left. For size 20000 that
                    // means 8192, 8192, then 3616.
                    val read = stream.read(buffer, 0, minOf(BUFFER_SIZE.toLong(), size - sent).toInt())
                    // The end of the stream stops the loop even when fewer than size bytes were
                    // written.
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    sent += read
                    onSent(sent)
                }
            }
        }
        return Request.Builder().url(url).put(body).build()
    }

    companion object {
        private const val BUFFER_SIZE = 8192

        @JvmStatic
        fun cancelUpload(call: Call) = call.cancel()

        @JvmStatic
        fun cancelRequest(call: Call) = call.cancel()
    }
}
