/*
 * Turns the OAuth status stream into a one-shot token source for the Parse layer: token() waits
 * for the first LoggedIn or Error status and yields its access token or fails.
 */
package io.wondrous.sns.live.auth

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.TmgOAuthStatus

class ParseTokenProviderOAuth(
    private val oauthInterceptor: OAuthInterceptor
) : RxParseTokenProvider {

    override fun token(): Single<String> {
        return oauthInterceptor.oAuthStatus
            .skipWhile { status ->
                when (status) {
                    is TmgOAuthStatus.LoggedIn,
                    is TmgOAuthStatus.Error
                    -> false
                    else -> true
                }
            }
            .flatMap { status ->
                when (status) {
                    is TmgOAuthStatus.LoggedIn -> Observable.just(status.accessToken)
                    else -> Observable.error<String>(IllegalStateException())
                }
            }
            .firstOrError()
    }
}
