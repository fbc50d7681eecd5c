/*
 * Injects the image loader into the level-changed view. injectMembers reads imageLoaderProvider,
 * which must be set beforehand, and assigns the result through the static helper.
 */
package io.wondrous.sns.levels.view;

import dagger.MembersInjector;

import io.wondrous.sns.SnsImageLoader;

import javax.inject.Provider;

public final class LevelChangedView_MembersInjector implements MembersInjector<LevelChangedView> {

    public Provider<SnsImageLoader> imageLoaderProvider;

    @Override
    public void injectMembers(LevelChangedView instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectImageLoader(LevelChangedView instance, SnsImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
