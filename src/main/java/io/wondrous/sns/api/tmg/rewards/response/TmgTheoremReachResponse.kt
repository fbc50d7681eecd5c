/*
 * The TmgRewardResponse variant for TheoremReach. Five properties override the interface, while
 * appKey and adUnitId exist only on this type; Gson reads all of them through SerializedName.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

@Deprecated("Will be removed once the new config endpoint is established.")
data class TmgTheoremReachResponse(
    @SerializedName("provider")
    override val provider: String,
    @SerializedName("appKey")
    val appKey: String,
    @SerializedName("priority")
    override val priority: Int,
    @SerializedName("offerText")
    override val offerText: String,
    @SerializedName("category")
    override val category: String,
    @SerializedName("enabled")
    override val enabled: Boolean,
    @SerializedName("adUnitId")
    val adUnitId: String
) : TmgRewardResponse {

    companion object {
        /**
         * TYPE is a compile-time constant, reachable as TmgTheoremReachResponse.TYPE, and Gson
         * does not serialize it.
         */
        const val TYPE = "theoremreach"
    }
}
