/*
 * Supplies TmgChatApi objects from two inputs, a Retrofit and a Gson, each read from its own
 * provider and passed to TmgApiModule.providesChat. The providers stay fixed for the factory's
 * lifetime, and nothing else is stored.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.chat.TmgChatApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesChatFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public TmgApiModule_ProvidesChatFactory(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  public static TmgApiModule_ProvidesChatFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {
    return new TmgApiModule_ProvidesChatFactory(retrofitProvider, gsonProvider);
  }

  public static TmgChatApi providesChat(Retrofit retrofit, Gson gson) {
    TmgChatApi chat = TmgApiModule.providesChat(retrofit, gson);
    // The check rejects a null chat API from the module method before any caller can receive it.
    Preconditions.checkNotNullFromProvides(chat);
    return chat;
  }

  @Override
  public TmgChatApi get() {
    // Both providers are read again on every get(), Retrofit first because of left-to-right
    // argument order.
    return providesChat(retrofitProvider.get(), gsonProvider.get());
  }
}
