/*
 * Supplies file helpers for uploads: resolving an extension from a content or file uri, building
 * random temp paths in the cache, hashing files, uris or streams to MD5 hex, and taking or
 * releasing persistable read grants on content uris.
 */
package sns.media.uploader.internal

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import io.wondrous.sns.util.mimeType
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.URLConnection
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * Content uris use the mimeType helper's result, file uris go through fileExtensionForFile, and
 * any other scheme throws IllegalStateException.
 */
internal fun fileExtension(context: Context, uri: Uri): String =
    when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> mimeType(uri, context)
        ContentResolver.SCHEME_FILE -> fileExtensionForFile(context, uri)
        else -> error("Unsupported scheme uri=$uri")
    }

internal fun fileExtensionForFile(context: Context, uri: Uri): String {
    // The extension is parsed from the uri text and lowercased, so a path ending in photo.JPG
    // gives jpg.
    var file = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.getDefault())
    if (file.isEmpty()) {
        // No extension in the uri: guess it from the content's leading bytes
        file = BufferedInputStream(context.contentResolver.openInputStream(uri))
            .use { URLConnection.guessContentTypeFromStream(it).let(MimeTypeMap.getSingleton()::getExtensionFromMimeType) }
            ?: error("Can't detect file extension for uri=$uri")
    }
    return file
}

internal fun generateTempFileName(context: Context, postfix: String = "", extension: String = ""): String =
    "${UUID.randomUUID()}".let {
        // Uses the external cache if present, else internal cache; a blank extension adds no dot,
        // so postfix _thumb with mp4 gives <cache>/<uuid>_thumb.mp4.
        val tmpDir = context.externalCacheDir ?: context.cacheDir
        "$tmpDir${File.separatorChar}$it$postfix${extension.takeIf(String::isNotBlank)?.let { ".$it" } ?: ""}"
    }

internal fun File.md5(): String = inputStream().use(InputStream::md5)

internal fun releasePersistableUriPermissionForContent(context: Context, uri: Uri) {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // Any exception, such as holding no grant, is swallowed, so release is best effort.
        try {
            context.contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) { }
    }
}

internal fun takePersistableUriPermissionForContent(context: Context, uri: Uri) {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        try {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) { }
    }
}

internal fun Uri.md5(context: Context): String =
    checkNotNull(
        context.contentResolver.openInputStream(this),
        { "Can't open a stream for uri=$this" }
    ).use(InputStream::md5)

internal fun InputStream.md5(): String {
    val digest = MessageDigest.getInstance("MD5")


    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    // read returns -1 at end of stream, which ends the sequence; each byte count feeds the digest.
    generateSequence {
        read(buffer).takeIf { it != -1 }
    }.forEach { digest.update(buffer, 0, it) }
    // Each digest byte becomes two lowercase hex digits, giving a 32-character string.
    return digest.digest().joinToString("") { "%02x".format(it) }
}
