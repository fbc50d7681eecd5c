package io.wondrous.sns.oauth

/**
 * Where and with which secret the app's session is exchanged for an OAuth access token.
 */
interface OAuthConfig {

    val secret: String

    val baseUrl: String
}
