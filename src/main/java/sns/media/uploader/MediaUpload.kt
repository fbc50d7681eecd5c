/*
 * Pairs one media Uri with an upload id, which is a fresh random UUID unless one is given.
 */
package sns.media.uploader

import android.net.Uri
import java.util.UUID

data class MediaUpload(
    val mediaUri: Uri,
    val uploadId: UUID = UUID.randomUUID()
)
