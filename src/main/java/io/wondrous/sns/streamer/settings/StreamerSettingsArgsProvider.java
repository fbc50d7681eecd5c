package io.wondrous.sns.streamer.settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The streamer settings entries, read from the arguments of the fragment the provider gives, anew on
 * every get().
 */
public final class StreamerSettingsArgsProvider implements Factory {
    public final Provider fragmentProvider;

    public StreamerSettingsArgsProvider(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object get() {
        ArrayList<StreamerSettingsArgs> settings = StreamerSettingsModule.provideStreamerSettings((Fragment) fragmentProvider.get());
        Preconditions.checkNotNullFromProvides(settings);
        return settings;
    }
}
