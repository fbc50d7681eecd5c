package io.wondrous.sns.oauth

sealed class TmgOAuthStatus {

    /**
     * No token is held; the next request fetches one.
     */
    object LoggedOut : TmgOAuthStatus()

    data class LoggedIn(val accessToken: String, val userId: String) : TmgOAuthStatus()

    data class Error(val throwable: Throwable) : TmgOAuthStatus()
}
