package sns.live.subs.data

/**
 * A chat colour a streamer can pick for their subscribers; id is what SubscriberSettingsUpdate.themeId sends.
 */
data class SubsChatColorTheme(val id: String)
