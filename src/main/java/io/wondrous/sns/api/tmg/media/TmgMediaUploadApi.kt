package io.wondrous.sns.api.tmg.media

import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.media.response.TmgUploadPartsProgress
import io.wondrous.sns.util.FileData
import java.io.InputStream

/**
 * Uploads media files straight to the URLs the media service hands out, so it needs no Retrofit.
 */
interface TmgMediaUploadApi {

    /** Sends the whole [stream] to [url]; emits the share sent so far, from 0.0 to 1.0. */
    fun uploadFile(url: String, fileData: FileData, stream: InputStream): Flowable<Double>

    /** Sends [stream] in chunks of [chunkSizeInBytes], one a url, in order. */
    fun uploadFile(urls: List<String>, fileData: FileData, chunkSizeInBytes: Long, stream: InputStream): Flowable<TmgUploadPartsProgress>
}
