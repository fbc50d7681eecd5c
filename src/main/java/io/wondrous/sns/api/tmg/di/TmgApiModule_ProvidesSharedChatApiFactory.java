/*
 * Provides a TmgSharedChatApi by passing a Retrofit from its provider to
 * TmgApiModule.providesSharedChatApi and refusing a null result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesSharedChatApiFactory implements Factory {
  /**
   * Looked up lazily, so a Retrofit is built only when a shared-chat API is first requested
   * through get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesSharedChatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesSharedChatApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesSharedChatApiFactory(retrofitProvider);
  }

  /**
   * Usable without a provider; a null from the module still ends in a NullPointerException.
   */
  public static TmgSharedChatApi providesSharedChatApi(Retrofit retrofit) {
    TmgSharedChatApi api = TmgApiModule.providesSharedChatApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgSharedChatApi get() {
    return providesSharedChatApi(retrofitProvider.get());
  }
}
