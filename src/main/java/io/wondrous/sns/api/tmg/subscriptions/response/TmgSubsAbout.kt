package io.wondrous.sns.api.tmg.subscriptions.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.subscriptions.TmgSubsCurrentUserSettings

/**
 * What a streamer's profile tells about subscribing to them: the streamer's subscriber settings and
 * whether the current user may subscribe.
 */
data class TmgSubsAbout(
    @SerializedName("settings") val settings: TmgSubsCurrentUserSettings.Settings,
    @SerializedName("subscribable") val subscribable: Boolean
)
