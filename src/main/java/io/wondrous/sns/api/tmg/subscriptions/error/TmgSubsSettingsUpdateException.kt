package io.wondrous.sns.api.tmg.subscriptions.error

import com.google.gson.annotations.SerializedName

/**
 * The server refused a settings patch; [reason] is its "message", [type] what was refused.
 */
data class TmgSubsSettingsUpdateException(
    @SerializedName("message") val reason: String?,
    @SerializedName("type") val type: String?
) : Throwable()
