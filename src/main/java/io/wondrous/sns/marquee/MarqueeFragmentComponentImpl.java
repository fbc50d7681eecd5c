/*
 * Fills a MarqueeFragment's fields from the app component. Inject reads the app module and data
 * component, checks that the image loader and config repository are non-null, then gets the join
 * and marquee view models through a ViewModelProvider scoped to the fragment. That provider hands
 * back a view model of the same class already stored for the fragment, so the factory lambdas run
 * only when none exists yet.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.util.navigation.AndroidNavigationController;

/**
 * The marquee fragment's component: the image loader and app specifics of the app module, the
 * video and config repositories of the data component, and the fragment's two view models, kept
 * by the fragment across configuration changes.
 */
public final class MarqueeFragmentComponentImpl {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parentComponent;

    public MarqueeFragmentComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    public void inject(MarqueeFragment fragment) {
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        SnsImageLoader imageLoader = appModule.imageLoader;
        // Throws at once if the app module holds no image loader, instead of leaving a null field.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        // The image loader is stored in the field named sessionProvider.
        fragment.sessionProvider = imageLoader;
        SnsDataComponent dataComponent = appComponent.dataComponent;
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // Resolved eagerly, before any view model exists, and captured by the factory lambda
        // below.
        StreamingServiceProviderFactory streamingServiceProviderFactory = appComponent.serviceProviderFactoryProvider.get();
        fragment.broadcastJoinViewModel = new ViewModelProvider(fragment, new ViewModelAssistedFactory(
                () -> new BroadcastJoinViewModel(configRepository, streamingServiceProviderFactory))).get(BroadcastJoinViewModel.class);
        fragment.navigator = appComponent.getLiveBroadcastNavigator();
        // The controller made for this fragment is cast to AndroidNavigationController. Any other
        // implementation throws ClassCastException here.
        fragment.analytics = (AndroidNavigationController) appComponent.navFactoryProvider.get().create(fragment);
        fragment.viewModel = new ViewModelProvider(fragment, new ViewModelAssistedFactory(
                () -> new MarqueeViewModel2(dataComponent.video(), configRepository, appComponent.rxSchedulersProvider.get(),
                        appModule.appSpecifics, appComponent.tracker()))).get(MarqueeViewModel2.class);
    }
}
