package sns.live.subs.data

/**
 * What the current user may choose from in their subscriber settings.
 */
data class SubscriberSettingsConfig(val chatColors: List<SubsChatColorTheme>)
