package io.wondrous.sns.live.di

import com.meetme.broadcast.data.tokens.ChannelTokenManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.tokens.ConfigurableChannelTokenManager

/**
 * Bindings that are made only when first asked for.
 */
object LazyModule {

    /**
     * The given token manager, made to follow the live config; a new wrapper on each call.
     */
    fun providesTokenManager(tokenManager: ChannelTokenManager, config: ConfigRepository): ChannelTokenManager =
        ConfigurableChannelTokenManager(tokenManager, config)
}
