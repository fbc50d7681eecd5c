package io.wondrous.sns.oauth

/**
 * The body the OAuth server answers a refused exchange with.
 */
data class OAuthErrorResponse(
    val error: String?,
    val error_description: String?
)
