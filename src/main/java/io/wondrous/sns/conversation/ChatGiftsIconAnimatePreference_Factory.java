/*
 * Creates ChatGiftsIconAnimatePreference instances backed by SharedPreferences obtained from an
 * injected provider. The provider is kept unresolved until get runs.
 */
package io.wondrous.sns.conversation;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatGiftsIconAnimatePreference_Factory
    implements Factory<ChatGiftsIconAnimatePreference> {
  public final Provider<SharedPreferences> preferencesProvider;

  public ChatGiftsIconAnimatePreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChatGiftsIconAnimatePreference get() {
    // A new preference object is built on every call, wrapping whatever SharedPreferences the
    // provider returns at that moment.
    return new ChatGiftsIconAnimatePreference(preferencesProvider.get());
  }
}
