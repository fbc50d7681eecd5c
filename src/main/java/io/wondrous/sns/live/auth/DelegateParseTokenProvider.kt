package io.wondrous.sns.live.auth

import io.reactivex.Single
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider

/**
 * Hands [token] to [delegate]; subclasses override it to do their work around the delegate's token.
 */
open class DelegateParseTokenProvider(
    protected val delegate: RxParseTokenProvider
) : RxParseTokenProvider {

    override fun token(): Single<String> = delegate.token()
}
