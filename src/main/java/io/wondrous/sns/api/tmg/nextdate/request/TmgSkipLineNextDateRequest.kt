/*
 * Gson request body that names a broadcast by ID under "broadcastId".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgSkipLineNextDateRequest(
    @SerializedName("broadcastId")
    val broadcastId: String
)
