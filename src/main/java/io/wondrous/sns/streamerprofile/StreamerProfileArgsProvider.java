/*
 * Dagger factory for streamer profile args: get() takes a fragment from the wrapped provider and
 * hands it to the static provideArgs, which asks the profile module and throws if it returns null.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class StreamerProfileArgsProvider implements dagger.internal.Factory {
    public final Provider<Fragment> provider;

    public StreamerProfileArgsProvider(dagger.internal.Factory provider) {
        this.provider = provider;
    }

    public static StreamerProfileArgs provideArgs(Fragment fragment) {
        StreamerProfileArgs objectFromModule = StreamerProfileModule.providesArgs(fragment);
        dagger.internal.Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideArgs(this.provider.get());
    }
}
