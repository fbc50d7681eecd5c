package com.meetme.broadcast.data.tokens

import io.reactivex.Observable

/**
 * Keeps the channel tokens, by channel and [TokenType].
 */
interface ChannelTokenManager {

    /**
     * The token for [channel], then each new one as it arrives.
     */
    fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken>

    /**
     * Removes the token kept for [channel]; returns it, or [ChannelToken.DISABLED] when there was none.
     */
    fun removeToken(channel: String, type: TokenType): ChannelToken

    /**
     * Removes the token kept for [channel] only when it is [token]; returns what was removed, or
     * [ChannelToken.DISABLED] when nothing was.
     */
    fun removeToken(channel: String, type: TokenType, token: String): ChannelToken

    fun clear()

    /**
     * The token kept for [channel], or [ChannelToken.DISABLED] when there is none.
     */
    fun getToken(channel: String, type: TokenType): ChannelToken

    fun putToken(channel: String, token: ChannelToken, type: TokenType)
}
