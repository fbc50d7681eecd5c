/*
 * Carries the inputs for starting one upload, and compresses data unless told otherwise.
 */
package sns.media.uploader.data

import android.net.Uri

data class UploadRequest(
    val uploadId: String,
    val target: String,
    val originalUri: Uri,
    val batchId: String,
    val orderInBatch: Int,
    val compressData: Boolean = true,
)
