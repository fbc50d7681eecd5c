/*
 * Gson-mapped moment from the API, holding its media, subscriber-only flag, view and like state,
 * and creation and update times; nullable fields may be absent.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgMoment(
    @SerializedName("id") val id: String,
    @SerializedName("media") val media: TmgMedia,
    @SerializedName("subscriberOnly") val subscriberOnly: Boolean,
    @SerializedName("viewsCount") val viewsCount: Int?,
    @SerializedName("highlightId") val highlightId: String?,
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("likeAllowedUntil") val likeAllowedUntil: Long?,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("updatedAt") val updatedAt: Long
)
