package sns.media.processor

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Fetches rotation information from the input file and returns it as integer value.
 *
 * Returns 0 when the input file can't be opened.
 */
internal fun rotationDegreesFor(uri: Uri, context: Context): Int {
    // Opens its own stream. rotationDegrees is 0 when the orientation tag is missing or normal,
    // and also 0 if the stream is null.
    return context.contentResolver.openInputStream(uri)?.use { inputStream ->
        val inputStreamExif = ExifInterface(inputStream)
        inputStreamExif.rotationDegrees
    } ?: 0
}
