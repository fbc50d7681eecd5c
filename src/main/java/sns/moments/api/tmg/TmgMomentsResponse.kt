/*
 * Gson wrapper for the moment list returned by getMoments.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgMomentsResponse(
    @SerializedName("items")
    val items: List<TmgMoment>
)
