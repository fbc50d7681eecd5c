package io.wondrous.sns.api.tmg.shoutouts.response

/**
 * The product a shoutout is bought as.
 */
data class ShoutoutConfigResponse(
    val productId: String
)
