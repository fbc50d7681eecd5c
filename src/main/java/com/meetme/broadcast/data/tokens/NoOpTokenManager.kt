/*
 * Stores nothing and answers every call with ChannelToken.DISABLED, so observers get a single
 * DISABLED emission and then completion.
 */
package com.meetme.broadcast.data.tokens

import io.reactivex.Observable

/**
 * Keeps no tokens: every channel is joined with [ChannelToken.DISABLED].
 */
object NoOpTokenManager : ChannelTokenManager {

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> =
        Observable.just(ChannelToken.DISABLED)

    override fun removeToken(channel: String, type: TokenType): ChannelToken = ChannelToken.DISABLED

    override fun removeToken(channel: String, type: TokenType, token: String): ChannelToken = ChannelToken.DISABLED

    override fun clear() {
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken = ChannelToken.DISABLED

    /**
     * The token is dropped, so a later getToken still gives DISABLED.
     */
    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
    }
}
