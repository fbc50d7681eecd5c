package io.wondrous.sns.oauth

/**
 * Gives the app's current session, which is exchanged for an OAuth access token.
 */
interface OAuthSessionProvider {

    fun getSession(): String?
}
