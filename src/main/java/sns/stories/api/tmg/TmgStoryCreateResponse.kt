/*
 * Gson model of the createStory reply: the id, media, subscriber flag and creation time, without
 * TmgStory's view, like or update fields.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgStoryCreateResponse(
	@SerializedName("id")
	val id: String,
	@SerializedName("media")
	val media: TmgMedia,
	@SerializedName("subscriberOnly")
	val subscriberOnly: Boolean,
	@SerializedName("createdAt")
	val createdAt: Long
)
