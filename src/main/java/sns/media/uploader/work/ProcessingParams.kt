/*
 * Bundles what processing one upload needs: its id, source URI, uploader settings and compression
 * flag.
 */
package sns.media.uploader.work

import android.net.Uri
import sns.media.uploader.UploaderConfig

internal data class ProcessingParams(
    val uploadId: String,
    val originalUri: Uri,
    val configuration: UploaderConfig,
    val compressData: Boolean
)
