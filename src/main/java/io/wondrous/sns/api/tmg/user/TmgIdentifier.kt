/*
 * Gson model that reads the network user id from the JSON field networkUserId.
 */
package io.wondrous.sns.api.tmg.user

import com.google.gson.annotations.SerializedName

data class TmgIdentifier(@SerializedName("networkUserId") val tmgUserId: String)
