/*
 * Live preview settings; both durations are Long milliseconds, and every field must be passed.
 */
package io.wondrous.sns.data.config

data class LivePreviewConfig(
    val enabled: Boolean,
    val timeSinceSeenInMillis: Long,
    val isNueEnabled: Boolean,
    val nueIntervalInMillis: Long,
    val onlyShowOnWifi: Boolean,
    val genericLivePreview: GenericLivePreviewConfig
)
