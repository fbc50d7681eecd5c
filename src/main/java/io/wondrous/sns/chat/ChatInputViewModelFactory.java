package io.wondrous.sns.chat;

import android.content.SharedPreferences;

import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;

import javax.inject.Provider;

/**
 * Makes the chat input's view model, a new one on each get(), over the chat, config and gifts
 * repositories and the mystery gift callout preference kept in the library's preferences.
 */
public final class ChatInputViewModelFactory implements Provider<ChatInputViewModel> {
    public final Provider chatRepositoryProvider;
    public final Provider configProvider;
    public final Provider giftsProvider;
    public final Provider preferencesProvider;

    public ChatInputViewModelFactory(Provider chatRepositoryProvider, Provider configProvider,
            Provider giftsProvider, Provider preferencesProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.configProvider = configProvider;
        this.giftsProvider = giftsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChatInputViewModel get() {
        return new ChatInputViewModel((ChatRepository) chatRepositoryProvider.get(), (ConfigRepository) configProvider.get(),
                (GiftsRepository) giftsProvider.get(), new SnsMysteryGiftCalloutPreference((SharedPreferences) preferencesProvider.get()));
    }
}
