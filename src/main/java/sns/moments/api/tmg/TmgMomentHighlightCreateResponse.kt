/*
 * Reply to createHighlight; unlike TmgMomentHighlight it carries no update time or items.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName

import sns.media.api.tmg.TmgMedia

data class TmgMomentHighlightCreateResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("media")
    val media: TmgMedia
)
