/*
 * Dagger factory that builds a VideoCallAirbrushEnabledPreference over a SharedPreferences
 * instance taken from its single provider. Every get() call constructs a new preference object
 * around whatever store the provider returns.
 */
package io.wondrous.sns.videocalling;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoCallAirbrushEnabledPreference_Factory implements Factory<VideoCallAirbrushEnabledPreference> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoCallAirbrushEnabledPreference_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public VideoCallAirbrushEnabledPreference get() {
        return new VideoCallAirbrushEnabledPreference(this.sharedPreferencesProvider.get());
    }
}
