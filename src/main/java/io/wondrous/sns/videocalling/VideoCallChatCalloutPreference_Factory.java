/*
 * Dagger factory for VideoCallChatCalloutPreference with one SharedPreferences provider. Each
 * get() call resolves that provider and wraps the result in a newly constructed preference object.
 */
package io.wondrous.sns.videocalling;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoCallChatCalloutPreference_Factory implements Factory<VideoCallChatCalloutPreference> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoCallChatCalloutPreference_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public VideoCallChatCalloutPreference get() {
        return new VideoCallChatCalloutPreference(this.sharedPreferencesProvider.get());
    }
}
