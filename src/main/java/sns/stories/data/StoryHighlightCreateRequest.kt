/*
 * Carries createHighlight's input: highlight id, title, media and a list of item media.
 */
package sns.stories.data

import io.wondrous.sns.media.SnsMedia

data class StoryHighlightCreateRequest(
    val highlightId: String,
    val title: String,
    val media: SnsMedia,
    val items: List<SnsMedia>
)
