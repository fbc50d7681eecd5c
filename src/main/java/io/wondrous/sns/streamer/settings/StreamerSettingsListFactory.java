/*
 * Dagger factory for the streamer settings argument list: each get() pulls a fragment from the
 * provider, passes it to the settings module and throws if the module returns null, so the module
 * runs again on every call.
 */
package io.wondrous.sns.streamer.settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StreamerSettingsListFactory implements dagger.internal.Factory {
    public final Provider<Fragment> fragmentProvider;

    public StreamerSettingsListFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object get() {
        ArrayList<StreamerSettingsArgs> objectFromModule = StreamerSettingsModule.provideStreamerSettings(this.fragmentProvider.get());
        Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }
}
