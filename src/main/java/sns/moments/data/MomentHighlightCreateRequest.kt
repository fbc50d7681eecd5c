/*
 * Input for creating a highlight: its id, its title, one media and a list of media items.
 */
package sns.moments.data

import io.wondrous.sns.media.SnsMedia

data class MomentHighlightCreateRequest(
    val highlightId: String,
    val title: String,
    val media: SnsMedia,
    val items: List<SnsMedia>
)
