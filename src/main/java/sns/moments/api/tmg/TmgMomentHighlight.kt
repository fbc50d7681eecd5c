/*
 * Gson model of one highlight: its title, media, update time and, when the server sends them, its
 * moments.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName

import sns.media.api.tmg.TmgMedia

data class TmgMomentHighlight(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("media")
    val media: TmgMedia,
    @SerializedName("updatedAt")
    val updatedAt: Long,
    @SerializedName("items")
    val items: List<TmgMoment>?
)
