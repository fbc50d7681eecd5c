/*
 * Builds upload metadata (path, size, mime type, name, MD5 hash and part count) for a Uri and
 * picks the source by scheme. Content Uris are read through the ContentResolver's size and
 * display-name columns, while file Uris are read from the file system. Any missing value throws
 * IllegalStateException rather than giving partial data.
 */
package sns.media.uploader.internal

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.annotation.WorkerThread
import io.wondrous.sns.util.FileData
import io.wondrous.sns.util.filePartsCount
import io.wondrous.sns.util.mimeType
import java.io.File
import javax.inject.Inject

class FileDataUseCase @Inject constructor(val context: Context) {

    @WorkerThread
    private fun fileDataForContent(uri: Uri, uploadChunkSizeInBytes: Long): FileData {
        // The query has no projection, so all columns come back; only the first row's size and
        // display name are used.
        return context.contentResolver
            .query(
                uri,
                null,
                null,
                null,
                null
            )
            ?.use {
                val columnIndexSize = it.getColumnIndex(OpenableColumns.SIZE)
                val columnIndexName = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // An empty cursor throws here, while a null cursor reaches the outer elvis with
                // its own message; use closes the cursor before hashing starts.
                if (it.count != 0) {
                    it.moveToFirst()
                    val size = it.getLong(columnIndexSize)
                    val name = it.getString(columnIndexName)
                    size to name
                } else
                    throw IllegalStateException("Metadata for uri=$uri doesn't exist in content resolver")
            }
            ?.let { (sizeInBytes, name) ->
                val md5Hash = uri.md5(context)
                val mimeType = uri.mimeType(context.contentResolver) ?: throw IllegalStateException("Can't define mime type for $uri")
                // The Uri string is kept as the path, and the part count comes from the size and
                // the given chunk size.
                FileData(
                    path = uri.toString(),
                    sizeInBytes = sizeInBytes,
                    mimeType = mimeType,
                    name = name,
                    md5 = md5Hash,
                    parts = sizeInBytes.filePartsCount(uploadChunkSizeInBytes)
                )
            } ?: throw IllegalStateException("Can't fetch metadata for uri=$uri")
    }

    @WorkerThread
    private fun fileDataForFile(fileUri: Uri, uploadChunkSizeInBytes: Long): FileData {
        // The value from fileExtensionForFile is stored as the mime type, and null means the type
        // cannot be identified.
        val mimeType = fileExtensionForFile(context, fileUri) ?: throw IllegalStateException("Can't identify type for uri=$fileUri")
        val file = File(fileUri.path ?: throw IllegalStateException("No file path in uri=$fileUri"))
        val fileName = file.name
        val md5Hash = file.md5()
        val length = file.length()
        return FileData(
            path = fileUri.toString(),
            sizeInBytes = length,
            mimeType = mimeType,
            name = fileName,
            md5 = md5Hash,
            parts = length.filePartsCount(uploadChunkSizeInBytes)
        )
    }

    /**
     * Any scheme other than content or file, including a null scheme, throws
     * IllegalStateException.
     */
    @WorkerThread
    fun fileDataFor(uri: Uri, uploadChunkSizeInBytes: Long): FileData = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> fileDataForContent(uri, uploadChunkSizeInBytes)
        ContentResolver.SCHEME_FILE -> fileDataForFile(uri, uploadChunkSizeInBytes)
        else -> throw IllegalStateException("Unsupported scheme uri=${uri}")
    }
}
