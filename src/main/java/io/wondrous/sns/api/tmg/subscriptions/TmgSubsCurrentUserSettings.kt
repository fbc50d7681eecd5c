package io.wondrous.sns.api.tmg.subscriptions

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The current user's subscriber settings as the api sends them, with the options the user may
 * choose from.
 */
data class TmgSubsCurrentUserSettings(
    @SerializedName("settings") val settings: Settings,
    @SerializedName("config") val config: Config
) {

    /**
     * A streamer's subscriber settings; the keys are the ones [TmgSubsSettingsPatch] writes.
     */
    data class Settings(
        @SerializedName("chatColorId") val themeId: String,
        @SerializedName("groupName") val groupName: String?,
        @SerializedName("groupNameUpdatedAt") val groupNameUpdatedAt: Date?,
        @SerializedName("emoji") val emojis: String?,
        @SerializedName("emojiUpdatedAt") val emojisUpdatedAt: Date?,
        @SerializedName("subscriberNote") val note: String?,
        @SerializedName("heartEmoji") val heartEmoji: String?
    )

    data class Config(
        @SerializedName("chatColor") val chatColor: ChatColorConfig,
        @SerializedName("subscriberNote") val note: TmgSubsSettingsNoteConfig?
    )

    data class ChatColorConfig(
        @SerializedName("options") val options: List<ChatColorOption>
    )

    /**
     * One chat colour theme: its light colours, and its dark ones where it has them.
     */
    data class ChatColorOption(
        @SerializedName("id") val id: String,
        @SerializedName("light") val light: Colors,
        @SerializedName("dark") val dark: Colors?
    )

    data class Colors(
        @SerializedName("surface") val surface: String,
        @SerializedName("onSurface") val onSurface: String
    )
}
