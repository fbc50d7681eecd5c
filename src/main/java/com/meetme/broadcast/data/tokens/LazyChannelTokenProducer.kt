package com.meetme.broadcast.data.tokens

import io.reactivex.Single

/**
 * A producer whose [delegate] is set once the server side is known; until then every request
 * answers [ChannelToken.DISABLED].
 */
class LazyChannelTokenProducer : ChannelTokenProducer {

    @Volatile
    var delegate: ChannelTokenProducer? = null

    override fun requestToken(channel: String, tokenType: TokenType): Single<ChannelToken> =
        Single.defer {
            delegate?.requestToken(channel, tokenType) ?: Single.just(ChannelToken.DISABLED)
        }
}
