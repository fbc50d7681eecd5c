package io.wondrous.sns.nextdate.streamer

/**
 * What [StreamerPromptsPreference] stores: the device language the prompts were loaded in, the
 * prompts themselves and when they were loaded.
 */
data class PromptsData(
    val localeLanguage: String?,
    val promptsSet: Set<String>?,
    val timeLoaded: Long
)
