/*
 * Gson-mapped media reference with a required id and an optional url.
 */
package sns.media.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgMedia(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String? = null
)
