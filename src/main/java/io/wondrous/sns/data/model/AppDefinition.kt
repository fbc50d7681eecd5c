package io.wondrous.sns.data.model

/**
 * The hosting app as the live-video library sees it: its name, ids and version.
 */
interface AppDefinition {
    val appName: String
    val appId: String
    val appVersion: String
    val businessId: String
}
