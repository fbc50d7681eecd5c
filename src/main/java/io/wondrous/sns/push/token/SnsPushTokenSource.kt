package io.wondrous.sns.push.token

import io.reactivex.Observable

/**
 * Provider of the push token.
 */
internal interface SnsPushTokenSource {
    val token: Observable<SnsPushToken>

    companion object {
        // Fallback for when there is no token provider; its token is Observable.empty().
        internal val None: SnsPushTokenSource = object : SnsPushTokenSource {
            override val token: Observable<SnsPushToken> = Observable.empty()
        }
    }
}
