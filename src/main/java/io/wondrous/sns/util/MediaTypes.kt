package io.wondrous.sns.util

/**
 * The media type a file of this extension is uploaded as.
 */
internal fun getMediaType(mimeType: String): String = mimeType.mediaType
