/*
 * getConnections' answer: one TmgConnection per provider linked to the user.
 */
package io.wondrous.sns.api.tmg.connect.response

import com.google.gson.annotations.SerializedName

data class TmgConnections(
    @SerializedName("connections") val connections: List<TmgConnection>
)

data class TmgConnection(
    @SerializedName("provider") val provider: String
)
