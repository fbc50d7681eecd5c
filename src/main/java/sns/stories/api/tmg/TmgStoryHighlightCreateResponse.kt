/*
 * Gson model of the createHighlight reply: the id, title and media, without items or updatedAt.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgStoryHighlightCreateResponse(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("media")
	val media: TmgMedia
)
