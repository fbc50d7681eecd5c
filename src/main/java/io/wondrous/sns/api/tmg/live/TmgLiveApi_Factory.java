/*
 * Dagger factory that builds a new TmgLiveApi on each get call, taking the LiveApi from its
 * provider at that moment.
 */
package io.wondrous.sns.api.tmg.live;

import io.wondrous.sns.api.tmg.live.internal.LiveApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgLiveApi_Factory implements Factory<TmgLiveApi> {
  public final Provider<LiveApi> liveApiProvider;

  public TmgLiveApi_Factory(Provider<LiveApi> liveApiProvider) {
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public TmgLiveApi get() {
    return newInstance(liveApiProvider.get());
  }

  public static TmgLiveApi_Factory create(Provider<LiveApi> liveApiProvider) {
    return new TmgLiveApi_Factory(liveApiProvider);
  }

  /**
   * Builds directly from a LiveApi the caller already holds, with no provider.
   */
  public static TmgLiveApi newInstance(LiveApi liveApi) {
    return new TmgLiveApi(liveApi);
  }
}
