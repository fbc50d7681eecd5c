/*
 * Gson body sent by createStory; the story id travels in the URL path instead.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgStoryCreateRequest(
	@SerializedName("media")
	val media: TmgMedia,
	@SerializedName("subscriberOnly")
	val subscriberOnly: Boolean
)
