/*
 * Holds up to maxSize tokens in memory, keyed by the pair of channel and token type, and evicts
 * the least recently used entry once full. A missing key reads as ChannelToken.DISABLED, and
 * observing emits only the token kept at subscription time, with no later updates.
 */
package com.meetme.broadcast.data.tokens

import androidx.collection.LruCache
import io.reactivex.Observable

/**
 * Keeps the latest [maxSize] tokens in memory; observing a channel emits its kept token.
 */
class LruChannelTokenManager(maxSize: Int = 10) : ChannelTokenManager {

    private val tokens = LruCache<Pair<String, TokenType>, ChannelToken>(maxSize)

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> =
        Observable.fromCallable { getToken(channel, type) }

    override fun removeToken(channel: String, type: TokenType): ChannelToken =
        tokens.remove(channel to type) ?: ChannelToken.DISABLED

    override fun removeToken(channel: String, type: TokenType, token: String): ChannelToken =
        synchronized(tokens) {
            val kept = tokens.get(channel to type)
            // Only an ActiveChannelToken whose token string matches is removed; DISABLED or a
            // different token leaves the entry in place.
            if (kept is ActiveChannelToken && kept.token == token) removeToken(channel, type) else ChannelToken.DISABLED
        }

    override fun clear() {
        tokens.evictAll()
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken =
        tokens.get(channel to type) ?: ChannelToken.DISABLED

    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        tokens.put(channel to type, token)
    }
}
