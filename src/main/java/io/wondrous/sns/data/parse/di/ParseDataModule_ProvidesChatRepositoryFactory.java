/*
 * Produces a ChatRepository by handing a converter and the chat API, each taken from its provider,
 * to ParseDataModule.providesChatRepository.
 */
package io.wondrous.sns.data.parse.di;

import io.wondrous.sns.api.parse.ParseChatApi;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseDataModule_ProvidesChatRepositoryFactory
    implements Factory<ChatRepository> {
  public final Provider<ParseConverter> converterProvider;

  public final Provider<ParseChatApi> chatApiProvider;

  public ParseDataModule_ProvidesChatRepositoryFactory(
      Provider<ParseConverter> converterProvider, Provider<ParseChatApi> chatApiProvider) {
    this.converterProvider = converterProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChatRepository get() {
    // Every get resolves both providers again and calls the module method anew; a null repository
    // triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ParseDataModule.providesChatRepository(converterProvider.get(), chatApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
