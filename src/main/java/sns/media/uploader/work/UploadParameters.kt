package sns.media.uploader.work

import android.net.Uri
import sns.media.uploader.data.State

/**
 * Internal, so the upload worker in this module can hold it.
 */
internal data class UploadParameters(
    val uploadId: String,
    val originalFileUri: Uri,
    val uploadFilePath : String,
    val state : State,
    val target : String,
    val orderInBatch: Int,
    val chunkSizeInBytes : Long,
    val maxAttempts : Int,
    val compressData : Boolean,
)
