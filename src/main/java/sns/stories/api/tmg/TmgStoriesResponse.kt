/*
 * Gson model of the getStories reply, which wraps the stories under "items".
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgStoriesResponse(
	@SerializedName("items")
	val items: List<TmgStory>
)
