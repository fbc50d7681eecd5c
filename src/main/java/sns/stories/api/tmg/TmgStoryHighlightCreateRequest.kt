/*
 * Gson body for createHighlight. Unlike TmgStoryHighlight, its items are media values rather than
 * stories, and the id goes in the path.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgStoryHighlightCreateRequest(
	@SerializedName("title")
	val title: String,
	@SerializedName("media")
	val media: TmgMedia,
	@SerializedName("items")
	val items: List<TmgMedia>
)
