/*
 * Dagger factory for VideoChatTooltipPreference with one SharedPreferences provider. Every get()
 * resolves the provider and constructs a new preference object around the result.
 */
package io.wondrous.sns.videocalling;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoChatTooltipPreference_Factory implements Factory<VideoChatTooltipPreference> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoChatTooltipPreference_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public VideoChatTooltipPreference get() {
        return new VideoChatTooltipPreference(this.sharedPreferencesProvider.get());
    }
}
