/*
 * Request body for createHighlight: title, the highlight's media and the media of each item.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName

import sns.media.api.tmg.TmgMedia

data class TmgMomentHighlightCreateRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("media")
    val media: TmgMedia,
    @SerializedName("items")
    val items: List<TmgMedia>
)
