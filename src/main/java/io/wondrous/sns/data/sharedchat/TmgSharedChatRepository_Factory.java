/*
 * Builds TmgSharedChatRepository instances for Dagger by holding one provider for each of the five
 * constructor dependencies and resolving them only when get() is called.
 */
package io.wondrous.sns.data.sharedchat;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.data.sharedchat.store.SharedChatDao;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgSharedChatRepository_Factory implements Factory<TmgSharedChatRepository> {
  public final Provider<TmgSharedChatApi> sharedChatApiProvider;

  public final Provider<TmgConverter> converterProvider;

  public final Provider<SharedChatDao> daoProvider;

  public final Provider<TmgRealtimeApi> realtimeApiProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public TmgSharedChatRepository_Factory(Provider<TmgSharedChatApi> sharedChatApiProvider,
      Provider<TmgConverter> converterProvider, Provider<SharedChatDao> daoProvider,
      Provider<TmgRealtimeApi> realtimeApiProvider, Provider<Gson> gsonProvider) {
    this.sharedChatApiProvider = sharedChatApiProvider;
    this.converterProvider = converterProvider;
    this.daoProvider = daoProvider;
    this.realtimeApiProvider = realtimeApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TmgSharedChatRepository get() {
    // Each call constructs a new repository. Dependencies are fetched in constructor argument
    // order, and whether they are shared between repositories is up to each provider.
    return new TmgSharedChatRepository(sharedChatApiProvider.get(), converterProvider.get(), daoProvider.get(), realtimeApiProvider.get(), gsonProvider.get());
  }
}
