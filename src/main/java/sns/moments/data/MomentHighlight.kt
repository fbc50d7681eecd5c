/*
 * Immutable highlight with a title and one media, where the update time and the list of moments
 * may be null.
 */
package sns.moments.data

import io.wondrous.sns.media.SnsMedia

data class MomentHighlight(
    val id: String,
    val title: String,
    val media: SnsMedia,
    val updatedAt: Long?,
    val items: List<Moment>?
)
