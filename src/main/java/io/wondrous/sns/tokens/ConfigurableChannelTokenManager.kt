/*
 * Wraps another ChannelTokenManager and gates only observeTokens on the live config. While
 * channelTokensEnabled is true, the delegate's token stream is passed through; otherwise a single
 * DISABLED token is emitted. removeToken, clear, getToken and putToken forward to the delegate
 * unchanged, whatever the config says.
 */
package io.wondrous.sns.tokens

import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.TokenType

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository

class ConfigurableChannelTokenManager(
    private val delegate: ChannelTokenManager,
    private val config: ConfigRepository
) : ChannelTokenManager {

    override fun observeTokens(channel: String, type: TokenType): Observable<ChannelToken> =
        config.liveConfig
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .switchMap { liveConfig ->
                if (liveConfig.channelTokensEnabled) {
                    delegate.observeTokens(channel, type)
                } else {
                    // Channel tokens are disabled, so only emit the disabled token.
                    Observable.just(ChannelToken.DISABLED)
                }
            }

    override fun removeToken(channel: String, type: TokenType): ChannelToken {
        return delegate.removeToken(channel, type)
    }

    override fun removeToken(channel: String, type: TokenType, token: String): ChannelToken {
        return delegate.removeToken(channel, type, token)
    }

    override fun clear() {
        return delegate.clear()
    }

    override fun getToken(channel: String, type: TokenType): ChannelToken {
        return delegate.getToken(channel, type)
    }

    override fun putToken(channel: String, token: ChannelToken, type: TokenType) {
        return delegate.putToken(channel, token, type)
    }
}
