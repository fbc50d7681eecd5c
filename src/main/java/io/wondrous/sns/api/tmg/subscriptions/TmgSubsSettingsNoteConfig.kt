/*
 * Gson maps the JSON key lengthLimit to this note length limit.
 */
package io.wondrous.sns.api.tmg.subscriptions

import com.google.gson.annotations.SerializedName

data class TmgSubsSettingsNoteConfig(
    @SerializedName("lengthLimit") val lengthLimit: Int
)
