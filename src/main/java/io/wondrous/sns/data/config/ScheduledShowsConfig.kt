package io.wondrous.sns.data.config

data class ScheduledShowsConfig(
    val enabled: Boolean,
    val languageFilterEnabled: Boolean
)
