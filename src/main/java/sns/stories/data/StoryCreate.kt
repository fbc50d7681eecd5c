/*
 * Holds what createStory returns: id, media, subscriber-only flag and creation time.
 */
package sns.stories.data

import io.wondrous.sns.media.SnsMedia

data class StoryCreate(
    val id: String,
    val media: SnsMedia,
    val subscriberOnly: Boolean,
    val createdAt: Long
)
