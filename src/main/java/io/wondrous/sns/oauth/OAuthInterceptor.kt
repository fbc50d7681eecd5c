package io.wondrous.sns.oauth

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import oauth.OAuthTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the OAuth access token to every request. The token is fetched from [tokenProvider] when
 * none is held, and kept until [clearToken].
 */
class OAuthInterceptor(
    private val config: OAuthConfig,
    private val tokenProvider: OAuthTokenProvider
) : Interceptor {

    private val status = BehaviorSubject.createDefault<TmgOAuthStatus>(TmgOAuthStatus.LoggedOut)

    val oAuthStatus: Observable<TmgOAuthStatus>
        get() = status.hide()

    val accessToken: String?
        get() = (status.value as? TmgOAuthStatus.LoggedIn)?.accessToken

    val userId: String?
        get() = (status.value as? TmgOAuthStatus.LoggedIn)?.userId

    fun clearToken() {
        status.onNext(TmgOAuthStatus.LoggedOut)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = accessToken ?: fetchToken()
        val request = if (token == null) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        }
        return chain.proceed(request)
    }

    @Synchronized
    private fun fetchToken(): String? {
        // Another request may have fetched it while this one waited.
        accessToken?.let { return it }
        val loggedIn = try {
            tokenProvider.getToken(config)
        } catch (e: Throwable) {
            status.onNext(TmgOAuthStatus.Error(e))
            throw e
        }
        status.onNext(loggedIn ?: TmgOAuthStatus.LoggedOut)
        return loggedIn?.accessToken
    }
}
