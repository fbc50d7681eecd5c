package io.wondrous.sns.data.model

/**
 * Whether and when the user may stream: [canStreamTimestampInSeconds] is the earliest time
 * (epoch seconds) streaming is allowed, with the links shown before a broadcast starts.
 */
data class SnsBroadcastPermissions(
    val canStreamTimestampInSeconds: Long,
    val guidelinesUrl: String?,
    val termsOfServicesUrl: String?
)
