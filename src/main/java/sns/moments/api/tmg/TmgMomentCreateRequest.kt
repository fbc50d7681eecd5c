/*
 * Gson-serialised body for creating a moment from media with a subscriber-only flag.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName
import sns.media.api.tmg.TmgMedia

data class TmgMomentCreateRequest(
    @SerializedName("media") val media: TmgMedia,
    @SerializedName("subscriberOnly") val subscriberOnly: Boolean
)
