/*
 * Holds one highlight with its title and media, plus optional updatedAt and stories.
 */
package sns.stories.data

import io.wondrous.sns.media.SnsMedia

data class StoryHighlight(
    val id: String,
    val title: String,
    val media: SnsMedia,
    val updatedAt: Long?,
    val items: List<Story>?
)
