/*
 * Factory that builds a level-progress view model from a repository provider.
 */
package io.wondrous.sns.levels.progress;

import dagger.internal.Factory;

import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

public final class LevelProgressViewModel_Factory implements Factory<LevelProgressViewModel> {
    public final Provider<LevelRepository> levelRepositoryProvider;

    public LevelProgressViewModel_Factory(Provider<LevelRepository> levelRepositoryProvider) {
        this.levelRepositoryProvider = levelRepositoryProvider;
    }

    @Override
    public LevelProgressViewModel get() {
        return new LevelProgressViewModel(levelRepositoryProvider.get());
    }

    public static Factory<LevelProgressViewModel> create(Provider<LevelRepository> levelRepositoryProvider) {
        return new LevelProgressViewModel_Factory(levelRepositoryProvider);
    }
}
