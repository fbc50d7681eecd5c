/*
 * Holds the claim code asset base URL and the open-live flag.
 */
package io.wondrous.sns.data.config

data class ClaimCodeConfig(
    val assetsBaseUrl: String?,
    val shouldOpenLive: Boolean
)
