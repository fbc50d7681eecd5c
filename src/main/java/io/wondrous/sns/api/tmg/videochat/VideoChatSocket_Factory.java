/*
 * Dagger factory that builds a VideoChatSocket from the client and config providers. get caches
 * nothing and builds a new socket on each call.
 */
package io.wondrous.sns.api.tmg.videochat;

import dagger.internal.Factory;

import io.wondrous.sns.api.tmg.TmgApiConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VideoChatSocket_Factory implements Factory<VideoChatSocket> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<TmgApiConfig> configProvider;

  public VideoChatSocket_Factory(
      Provider<OkHttpClient> clientProvider, Provider<TmgApiConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VideoChatSocket get() {
    return new VideoChatSocket(clientProvider.get(), configProvider.get());
  }

  /**
   * create only wraps the two providers. Neither provider is resolved until get calls it, so a
   * provider that fails surfaces there and not here.
   */
  public static Factory<VideoChatSocket> create(
      Provider<OkHttpClient> clientProvider, Provider<TmgApiConfig> configProvider) {
    return new VideoChatSocket_Factory(clientProvider, configProvider);
  }
}
