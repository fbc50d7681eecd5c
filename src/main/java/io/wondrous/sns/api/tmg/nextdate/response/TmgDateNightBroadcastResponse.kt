/*
 * Gson response flag saying whether date night is unlocked; it is false when the key is absent.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightBroadcastResponse(
    @SerializedName("isDateNightUnlocked")
    val isDateNightUnlocked: Boolean = false
)
