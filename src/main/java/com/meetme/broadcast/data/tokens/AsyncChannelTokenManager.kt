package com.meetme.broadcast.data.tokens

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Keeps tokens in [tokens] and asks [producer] for a new one when a channel has no token that
 * is still valid. Observing a channel emits its token, then each token put for it later.
 */
class AsyncChannelTokenManager(
    private val tokens: ChannelTokenManager,
    private val producer: ChannelTokenProducer
) : ChannelTokenManager {

    private val updates = PublishSubject.create<Triple<String, TokenType, ChannelToken>>()

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> =
        updates
            .filter { (updatedChannel, updatedType, _) -> updatedChannel == channel && updatedType == type }
            .map { (_, _, token) -> token }
            .startWith(Observable.defer { currentOrRequested(channel, type) })

    private fun currentOrRequested(channel: String, type: TokenType): Observable<ChannelToken> {
        val kept = tokens.getToken(channel, type)
        return if (kept is ActiveChannelToken && !kept.isExpired()) {
            Observable.just(kept)
        } else {
            producer.requestToken(channel, type)
                .doOnSuccess { tokens.putToken(channel, it, type) }
                .toObservable()
        }
    }

    override fun removeToken(channel: String, type: TokenType): ChannelToken = tokens.removeToken(channel, type)

    override fun removeToken(channel: String, type: TokenType, token: String): ChannelToken =
        tokens.removeToken(channel, type, token)

    override fun clear() {
        tokens.clear()
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken = tokens.getToken(channel, type)

    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        tokens.putToken(channel, token, type)
        updates.onNext(Triple(channel, type, token))
    }
}
