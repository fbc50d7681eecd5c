package oauth

import io.wondrous.sns.oauth.OAuthConfig
import io.wondrous.sns.oauth.TmgOAuthStatus
import java.io.IOException

interface OAuthTokenProvider {

    /**
     * Exchanges the app's session for an access token at the server [config] names.
     * Returns null when there is no session to exchange.
     */
    @Throws(IOException::class)
    fun getToken(config: OAuthConfig): TmgOAuthStatus.LoggedIn?
}
