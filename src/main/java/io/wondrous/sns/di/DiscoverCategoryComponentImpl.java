/*
 * Injects DiscoverCategoryFragment. It first fills the base live-feed fields through the static
 * AbsLiveFeedUiFragmentInjector setters, then sets the view holder factory and the navigator.
 * Last, it builds a data source factory from the video and search repositories, arguments read
 * from the source fragment and a lazily resolved paging dependency. Nothing is built at
 * construction; every dependency is fetched from appComponent on each inject() call.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.feed2.AbsLiveFeedUiFragmentInjector;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs;
import io.wondrous.sns.feed2.discover.DiscoverCategoryModule;
import io.wondrous.sns.feed2.discover.DiscoverCategoryComponent;
import io.wondrous.sns.feed2.discover.DiscoverCategoryFragment;
import io.wondrous.sns.feed2.discover.DiscoverDataSourceFactories;

import io.wondrous.sns.util.navigation.NavigationController;

public final class DiscoverCategoryComponentImpl implements DiscoverCategoryComponent {
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    public final SnsDiComponent appComponent;
    /**
     * Copied once at construction, so a later change to snsFragmentComponentImpl.fragment is not
     * seen through this field.
     */
    public final Fragment fragment;

    public DiscoverCategoryComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        this.fragment = snsFragmentComponentImpl.fragment;
    }

    @Override
    public void inject(DiscoverCategoryFragment injectedFragment) {
        injectDiscoverCategoryFragment(injectedFragment);
    }

    /**
     * The appSpecifics check runs before any setter, so a null there leaves the fragment
     * untouched. A null video or search repository fails later, after the base fields and
     * navigator are already set.
     */
    private DiscoverCategoryFragment injectDiscoverCategoryFragment(DiscoverCategoryFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) this.appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, (NavigationController.Factory) appComponent.navFactoryProvider.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, appComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, appComponent.getStreamerProfileManager());
        // Each provider result is cast to the type the setter needs. A provider yielding another
        // type throws ClassCastException here.
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) appComponent.defaultViewModelFactoryProvider.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, (SearchHelperStore) appComponent.searchHelperStoreProvider.get());
        instance.defaultViewHolderFactory = (LiveFeedViewHolder.Factory) appComponent.liveFeedViewHolderFactoryProvider.get();
        instance.liveBroadcastNavigator = appComponent.getLiveBroadcastNavigator();
        SnsDataComponent dataComponent = appComponent.dataComponent;
        VideoRepository videoRepository = dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        // Args are read from the source object cast to Fragment, at injection time rather than at
        // construction.
        DiscoverCategoryArgs args = DiscoverCategoryModule.providesArgs((Fragment) snsFragmentComponentImpl.source);
        // DoubleCheck.lazy defers discoverPagingProvider.get() until the Lazy is first asked.
        // Later calls on the same Lazy return that first value. Each inject() makes a new Lazy, so
        // two injections can resolve separate values.
        dagger.Lazy lazyPaging = dagger.internal.DoubleCheck.lazy(appComponent.discoverPagingProvider);
        SearchRepository searchRepository = dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        // The arguments are positional, in the order video repository, args, lazy paging, search
        // repository.
        instance.dataSourceFactory = DiscoverDataSourceFactories.create(videoRepository, args, lazyPaging, searchRepository);
        return instance;
    }
}
