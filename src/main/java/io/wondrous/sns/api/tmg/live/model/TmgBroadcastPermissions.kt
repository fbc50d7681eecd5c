package io.wondrous.sns.api.tmg.live.model

/**
 * When the user may stream (epoch seconds) and the links to the rules they stream under.
 */
data class TmgBroadcastPermissions(
    val canStreamTimestamp: Long = 0,
    val guidelinesUrl: String? = null,
    val termsOfServicesUrl: String? = null
)
