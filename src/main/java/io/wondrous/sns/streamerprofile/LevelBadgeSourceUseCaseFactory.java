/*
 * Dagger factory for the level badge source use case. It holds three raw providers and, on each
 * get(), resolves the fragment, config repository and level repository, casts each to its type and
 * passes them to the profile module; a null result throws.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.di.SnsRepositoryProvider;

import javax.inject.Provider;

public final class LevelBadgeSourceUseCaseFactory implements dagger.internal.Factory {
    public final Provider configProvider;
    public final Provider fragmentProvider;
    public final Provider levelProvider;

    /**
     * The second argument feeds the config provider and the third the level provider, and the
     * casts in get() depend on that order, so swapping them at the call site breaks with
     * ClassCastException.
     */
    public LevelBadgeSourceUseCaseFactory(dagger.internal.Factory providesFragmentRepositoryProvider, SnsRepositoryProvider snsRepositoryProvider, SnsRepositoryProvider snsRepositoryProvider2) {
        this.fragmentProvider = providesFragmentRepositoryProvider;
        this.configProvider = snsRepositoryProvider;
        this.levelProvider = snsRepositoryProvider2;
    }

    @Override
    public final Object get() {
        LevelBadgeSourceUseCase objectFromModule = StreamerProfileModule.providesLevelBadgeSourceUseCase((Fragment) this.fragmentProvider.get(), (ConfigRepository) this.configProvider.get(), (LevelRepository) this.levelProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }
}
