/*
 * Gson model of one highlight as returned by getHighlight. Its items list is nullable, so a
 * highlight may arrive without its stories.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgStoryHighlight(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("media")
	val media: TmgMedia,
	@SerializedName("updatedAt")
	val updatedAt: Long,
	@SerializedName("items")
	val items: List<TmgStory>?
)
