/*
 * Gson fills this Throwable from the JSON message and type fields, either of which may be null.
 */
package io.wondrous.sns.api.tmg.subscriptions.error

import com.google.gson.annotations.SerializedName

data class TmgSubscriptionsError(
    @SerializedName("message") val reason: String?,
    @SerializedName("type") val type: String?
) : Throwable()
