/*
 * Dependency injector for the level-progress fragment. injectMembers takes one value from each of
 * four providers and writes it into the fragment's matching field through the static helpers. The
 * provider fields must be assigned before injectMembers runs. Each get happens at injection time,
 * so the fragment receives whatever each provider returns at that moment.
 */
package io.wondrous.sns.levels.progress;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

public final class LevelProgressFragment_MembersInjector implements MembersInjector<LevelProgressFragment> {

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<SnsImageLoader> imageLoaderProvider;

    public Provider<SnsTracker> trackerProvider;

    public Provider<NavigationController.Factory> navigationControllerFactoryProvider;

    @Override
    public void injectMembers(LevelProgressFragment instance) {
        // The order is view-model factory, image loader, tracker, then navigation factory; each
        // provider is called once per injection.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectNavigationControllerFactory(instance, navigationControllerFactoryProvider.get());
    }

    public static void injectViewModelFactory(LevelProgressFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageLoader(LevelProgressFragment instance, SnsImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectTracker(LevelProgressFragment instance, SnsTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The navigation factory is stored in the fragment field named navFactory, not in a field
     * matching the parameter name.
     */
    public static void injectNavigationControllerFactory(LevelProgressFragment instance, NavigationController.Factory navigationControllerFactory) {
        instance.navFactory = navigationControllerFactory;
    }
}
