package io.wondrous.sns.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

internal val defaultChunkSizeInBytes: Long
    get() = 50L.megabyteToByte // 50MB by default

// Its own JVM name, since the property's getter already has this one.
@JvmName("defaultChunkSizeInBytesValue")
internal fun getDefaultChunkSizeInBytes(): Long = defaultChunkSizeInBytes

/**
 * For example, 50 gives 52,428,800 bytes.
 */
internal val Long.megabyteToByte: Long
    get() = 1024L * 1024L * this

/**
 * Rounds up so the last partial chunk counts, e.g. 120 MB in 50 MB chunks gives 3. A size of 0
 * gives 0.
 */
internal fun Long.filePartsCount(chunkSizeInBytes: Long = defaultChunkSizeInBytes): Int {
    return kotlin.math.ceil(this.toDouble() / chunkSizeInBytes.toDouble()).toInt()
}

/**
 * Expects a lowercase extension without a dot. gif counts as video.
 */
internal val String.mediaType: String
    get() = when {
        isPhotoFile() -> "image"
        isVideoFile() -> "video"
        else -> "unknown"
    }

internal fun String.isPhotoFile(): Boolean {
    return this == "png" || this == "jpg" || this == "jpeg" || this == "bmp"
}

internal fun String.isVideoFile(): Boolean {
    return this == "mp4" || this == "mov" || this == "mpeg" || this == "avi" || this == "gif"
}

@Suppress("RedundantNullableReturnType")
internal fun Uri.mimeType(contentResolver: ContentResolver): String? {
    val extension: MimeTypeMap = MimeTypeMap.getSingleton()
    return extension.getExtensionFromMimeType(contentResolver.getType(this))
}

/**
 * The file extension of a content uri's type; throws IllegalStateException when the type has none.
 */
internal fun mimeType(uri: Uri, context: Context): String =
    checkNotNull(uri.mimeType(context.contentResolver)) { "Can't define mime type for $uri" }
