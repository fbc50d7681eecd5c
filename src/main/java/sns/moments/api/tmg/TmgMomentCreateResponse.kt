/*
 * Gson-mapped reply to moment creation, echoing media and subscriber-only flag alongside the new
 * id and creation time.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgMomentCreateResponse(
    @SerializedName("id") val id: String,
    @SerializedName("media") val media: TmgMedia,
    @SerializedName("subscriberOnly") val subscriberOnly: Boolean,
    @SerializedName("createdAt") val createdAt: Long
)
