/*
 * Dagger member injector for VideoChatFragment: injectMembers asks each of the seven providers for
 * one value and writes it directly into the fragment's matching public field through static
 * setters. Because the setters take the fragment as an argument, they can also be called on their
 * own without an injector instance. Values are stored exactly as the providers return them; a null
 * repository is not rejected here but later, in the fragment's onCreate.
 */
package io.wondrous.sns.video_chat.main;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoChatRepository;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

public final class VideoChatFragment_MembersInjector implements MembersInjector<VideoChatFragment> {

    public Provider<SnsAppSpecifics> appSpecificsProvider;

    public Provider<SnsEconomyManager> economyManagerProvider;

    public Provider<GiftsRepository> giftsRepositoryProvider;

    public Provider<SnsImageLoader> imageLoaderProvider;

    public Provider<NavigationController.Factory> navigationFactoryProvider;

    public Provider<SnsTracker> trackerProvider;

    public Provider<VideoChatRepository> videoChatRepositoryProvider;

    /**
     * Calls each provider once per injected fragment, so a provider that builds new objects gives
     * every fragment its own instances; the order of the seven assignments does not matter, since
     * none of them reads another field.
     */
    public void injectMembers(VideoChatFragment instance) {
        setAppSpecifics(instance, appSpecificsProvider.get());
        setTracker(instance, trackerProvider.get());
        setVideoChatRepository(instance, videoChatRepositoryProvider.get());
        setNavigationFactory(instance, navigationFactoryProvider.get());
        setGiftsRepository(instance, giftsRepositoryProvider.get());
        setEconomyManager(instance, economyManagerProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
    }

    public static void setAppSpecifics(VideoChatFragment instance, SnsAppSpecifics appSpecifics) {
        instance.appSpecifics = appSpecifics;
    }

    public static void setTracker(VideoChatFragment instance, SnsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void setVideoChatRepository(VideoChatFragment instance, VideoChatRepository videoChatRepository) {
        instance.videoChatRepository = videoChatRepository;
    }

    public static void setNavigationFactory(VideoChatFragment instance, NavigationController.Factory navigationFactory) {
        instance.navigationFactory = navigationFactory;
    }

    public static void setGiftsRepository(VideoChatFragment instance, GiftsRepository giftsRepository) {
        instance.giftsRepository = giftsRepository;
    }

    public static void setEconomyManager(VideoChatFragment instance, SnsEconomyManager economyManager) {
        instance.economyManager = economyManager;
    }

    public static void setImageLoader(VideoChatFragment instance, SnsImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
