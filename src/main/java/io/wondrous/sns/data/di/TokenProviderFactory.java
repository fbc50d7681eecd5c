/*
 * Yields the host's ChannelTokenManager when its provider returns one and
 * NoOpTokenManager.INSTANCE when it returns null.
 */
package io.wondrous.sns.data.di;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.meetme.broadcast.data.tokens.NoOpTokenManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the channel token manager the host app gave, or else one that keeps no tokens.
 */
public final class TokenProviderFactory implements Factory<ChannelTokenManager> {
  private final Provider<ChannelTokenManager> tokenManagerProvider;

  public TokenProviderFactory(Provider<ChannelTokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static TokenProviderFactory create(Provider<ChannelTokenManager> tokenManagerProvider) {
    return new TokenProviderFactory(tokenManagerProvider);
  }

  @Override
  public ChannelTokenManager get() {
    ChannelTokenManager tokenManager = tokenManagerProvider.get();
    // The check runs on every get(), so callers never receive null; every fallback shares the one
    // no-op instance.
    return tokenManager != null ? tokenManager : NoOpTokenManager.INSTANCE;
  }
}
