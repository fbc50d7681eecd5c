/*
 * Immutable value for one moment: its media, subscriber-only flag, optional view count, highlight
 * link, like state and like deadline, plus creation and update times.
 */
package sns.moments.data

import io.wondrous.sns.media.SnsMedia

data class Moment(
    val id: String,
    val media: SnsMedia,
    val subscriberOnly: Boolean,
    val viewsCount: Int?,
    val highlightId: String?,
    val liked: Boolean?,
    val likeAllowedUntil: Long?,
    val createdAt: Long,
    val updatedAt: Long
)
