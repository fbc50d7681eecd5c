/*
 * Holds one upload's record: its source Uri, target, place in a batch and compression flag, plus
 * the result fields that fill in as the upload proceeds.
 */
package sns.media.uploader.data

import android.net.Uri
import androidx.annotation.FloatRange

/**
 * A record built from defaults has State.PENDING, progress 0.0, finishedAt 0L and null path, error
 * and media fields; FloatRange is a lint hint, not a runtime check.
 */
data class Upload(
    val uploadId: String,
    val target: String,
    val originalUri: Uri,
    val uploadFilePath: String? = null,
    val state: State = State.PENDING,
    val errorData: String? = null,
    @FloatRange(from = 0.0, to = 1.0)
    val progress: Double = 0.0,
    val finishedAt: Long = 0L,
    val mediaId: String? = null,
    val mediaUrl: String? = null,
    val batchId: String,
    val orderInBatch: Int,
    val compressData: Boolean
)
