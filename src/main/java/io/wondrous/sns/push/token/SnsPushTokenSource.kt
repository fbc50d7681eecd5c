package io.wondrous.sns.push.token

import io.reactivex.u_2

/**
 * Provider of the push token.
 */
internal interface SnsPushTokenSource {
    val token: u_2<SnsPushToken>

    companion object {
        // Fallback for when there is no token provider; its token is u_2.empty().
        internal val None: SnsPushTokenSource = object : SnsPushTokenSource {
            override val token: u_2<SnsPushToken> = u_2.empty()
        }
    }
}
