/*
 * Immutable result of creating a moment: its id, media, subscriber-only flag and creation time.
 */
package sns.moments.data

import io.wondrous.sns.media.SnsMedia

data class MomentCreate(
    val id: String,
    val media: SnsMedia,
    val subscriberOnly: Boolean,
    val createdAt: Long
)
