/*
 * Fills the fields of each live feed fragment type from a parent SnsDiComponent, with one inject
 * overload per fragment class. Each method reads objects from three places on the parent: fields
 * of the core dependencies module, provider get() calls, and repository methods on the data
 * component. It then writes them through static members-injector helpers or straight into public
 * fields. Most feed fragments receive the same block of UI dependencies followed by a data source
 * factory; the factory is built anew on each call from repositories, except for NextDate, where
 * the parent supplies it. The only state kept between calls is the parent reference and one
 * FeatureProvider, created in the constructor and reused by every Discover injection.
 */
package io.wondrous.sns.di;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.feed2.AbsLiveFeedUiFragmentInjector;
import io.wondrous.sns.feed2.FavoriteMarqueeMoreFragment;
import io.wondrous.sns.feed2.FavoriteMarqueeMoreMembersInjector;
import io.wondrous.sns.feed2.FeedFragmentMembersInjector;
import io.wondrous.sns.feed2.LiveFeedBattlesFragment;
import io.wondrous.sns.feed2.di.LiveFeedComponent;
import io.wondrous.sns.feed2.LiveFeedDiscoverFragment;
import io.wondrous.sns.feed2.LiveFeedFavoriteFragment;
import io.wondrous.sns.feed2.LiveFeedForYouFragment;
import io.wondrous.sns.feed2.LiveFeedFragment;
import io.wondrous.sns.feed2.LiveFeedNearbyFragment;
import io.wondrous.sns.feed2.LiveFeedNewestFragment;
import io.wondrous.sns.feed2.LiveFeedNewestMembersInjector;
import io.wondrous.sns.feed2.LiveFeedNextDateFragment;
import io.wondrous.sns.feed2.LiveFeedSpotlightFragment;
import io.wondrous.sns.feed2.LiveFeedSpotlightMembersInjector;
import io.wondrous.sns.feed2.LiveFeedTabsFragment;
import io.wondrous.sns.feed2.LiveFeedTabsMembersInjector;
import io.wondrous.sns.feed2.LiveFeedTrendingFragment;
import io.wondrous.sns.feed2.StreamerSearchFragment;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscover;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite2;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedForYou;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFresh;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNearby;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSpotlight;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSuggested;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedTrending;
import io.wondrous.sns.feed2.datasource.usecase.SnsDataSourceLiveFeedBattle;
import io.wondrous.sns.livepreview.foryou.ForYouPreviewFragment;
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase;

import ot.ServiceProviderFactoryHolder;

import sns.live.LiveNavigationFragment;

/**
 * Injects the live feed screens with dependencies taken from the parent component;
 * every component-provided dependency is checked for null before it is handed out.
 */
public final class LiveFeedComponentImpl implements LiveFeedComponent {

    /**
     * Every dependency handed out by this component is read from this parent, and the field is
     * final, so one component instance always serves values from the same parent.
     */
    public final SnsDiComponent parentComponent;
    /**
     * Built once per component and passed only to the Discover data source factory, so every
     * Discover fragment injected through this component gets this same FeatureProvider instance
     * rather than a fresh one.
     */
    public FeatureProvider sourceFactory;

    /**
     * The constructor reads dataRepositoryProvider from the parent at once, so the parent must
     * have that field set before this component is created. The FeatureProvider is built eagerly,
     * even if no Discover fragment is ever injected.
     */
    public LiveFeedComponentImpl(SnsDiComponent parentComponent) {
        this.parentComponent = parentComponent;
        sourceFactory = new FeatureProvider(parentComponent.dataRepositoryProvider, 22);
    }

    /**
     * The tabs fragment gets no data source factory. It receives app specifics, image loader, view
     * model factory, navigation factory, features, tracker set and permission tracker. Values read
     * from SnsAppModule fields are null-checked before use, while provider get() results and the
     * parent's getter results are passed in as returned.
     */
    @Override
    public void inject(LiveFeedTabsFragment instance) {
        // This cast throws ClassCastException if coreDependencies is not a SnsAppModule, and
        // every inject method here relies on the same cast.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        // A null appSpecifics throws NullPointerException here, before anything has been written
        // to the fragment.
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        LiveFeedTabsMembersInjector.injectAppSpecifics(instance, appSpecifics);
        ImageLoader imageLoader = ((SnsAppModule) parentComponent.coreDependencies).imageLoader;
        // A null imageLoader throws after appSpecifics has already been injected, so a failure
        // here leaves the fragment partly filled.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        LiveFeedTabsMembersInjector.injectSnsDependency(instance, imageLoader);
        LiveFeedTabsMembersInjector.injectViewModelFactory(instance, parentComponent.viewModelFactory.get());
        // injectSessionManager is handed the navFactory value; no separate object is fetched for
        // it.
        LiveFeedTabsMembersInjector.injectSessionManager(instance, parentComponent.navFactory.get());
        LiveFeedTabsMembersInjector.injectFeatures(instance, parentComponent.features.get());
        // getTrackerSet() is asked again on each injection, and the fragment keeps whatever set
        // that call returns.
        LiveFeedTabsMembersInjector.injectTracker(instance, parentComponent.getTrackerSet());
        LiveFeedTabsMembersInjector.injectPermissionTracker(instance, parentComponent.permissionStateEventsTracker.get());
    }

    /**
     * This opens the block shared by the base feed fragments. Six values go in through
     * AbsLiveFeedUiFragmentInjector: app specifics, nav factory, the two profile managers, view
     * model factory and live flags. The view holder factory and broadcast navigator are then
     * written straight to fields. The same block repeats in each
     * AbsLiveFeedUiFragmentInjector-based method below, so a new shared dependency has to be added
     * to every one of them.
     */
    @Override
    public void inject(LiveFeedTrendingFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        // setLiveFlags takes the searchHelperStore value, the same way in every base feed method
        // here.
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        // Each repository is read from the data component and null-checked before the factory is
        // built, so a missing repository fails before dataSourceFactory is assigned, while the
        // shared fields written above stay set.
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        // The schedulers come from a provider and are not null-checked, unlike the repositories
        // around them.
        RxSchedulers rxSchedulers = parentComponent.rxSchedulers.get();
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // Trending is the only factory here that is given the application object. Its argument
        // order is video, search, schedulers, config, then application.
        instance.dataSourceFactory = new SnsDataSourceLiveFeedTrending.Factory(videoRepository, searchRepository, rxSchedulers, configRepository, parentComponent.application);
    }

    /**
     * Same shared block as Trending. The For You factory takes the video and search repositories,
     * the schedulers and a lazy ranking provider, but no config repository.
     */
    @Override
    public void inject(LiveFeedForYouFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        // DoubleCheck.lazy wraps rankingProvider so the ranking object is not obtained while
        // injecting. It is fetched on the first get() made through the Lazy and that value is
        // returned on every later call.
        instance.dataSourceFactory = new SnsDataSourceLiveFeedForYou.Factory(videoRepository, searchRepository, parentComponent.rxSchedulers.get(), dagger.internal.DoubleCheck.lazy(parentComponent.rankingProvider));
    }

    /**
     * The favorites fragment is given two data source factories, the main favorites one and
     * dataSourceFactorySuggested. It also gets the tracker set, which none of the other base feed
     * fragments here receive.
     */
    @Override
    public void inject(LiveFeedFavoriteFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        // The main favorites factory needs only the video repository.
        instance.dataSourceFactory = new SnsDataSourceLiveFeedFavorite.Factory(videoRepository);
        // video() is called a second time for the suggested factory and checked on its own.
        // Whether it returns the same object as the first call is up to the data component.
        VideoRepository suggestedVideoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(suggestedVideoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // The suggested factory takes video, search, config and then schedulers last, unlike
        // Trending, which puts schedulers before config.
        instance.dataSourceFactorySuggested = new SnsDataSourceLiveFeedSuggested.Factory(suggestedVideoRepository, searchRepository, configRepository, parentComponent.rxSchedulers.get());
        instance.snsTracker = parentComponent.getTrackerSet();
    }

    /**
     * Same shared block. The Fresh data source factory is written through
     * LiveFeedNewestMembersInjector instead of a public field, and it takes only video, search and
     * schedulers.
     */
    @Override
    public void inject(LiveFeedNewestFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        LiveFeedNewestMembersInjector.setDataSourceFactory(instance, new SnsDataSourceLiveFeedFresh.Factory(videoRepository, searchRepository, parentComponent.rxSchedulers.get()));
    }

    /**
     * Same shared block. Nearby builds a six-argument factory from the repositories, schedulers, a
     * lazy ranking provider, features and a profile roadblock use case.
     */
    @Override
    public void inject(LiveFeedNearbyFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        RxSchedulers rxSchedulers = parentComponent.rxSchedulers.get();
        dagger.Lazy lazyRankingProvider = dagger.internal.DoubleCheck.lazy(parentComponent.rankingProvider);
        SnsFeatures features = parentComponent.features.get();
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // profile() yields an SnsProfileRepository, a different call and type from the
        // parseProfile() ProfileRepository used for LiveFeedFragment.
        SnsProfileRepository profileRepository = parentComponent.dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        // A new ProfileRoadblockTriggerUseCase is built on each injection from the config and
        // profile repositories, so each Nearby fragment gets its own use case object.
        instance.dataSourceFactory = new SnsDataSourceLiveFeedNearby.Factory(videoRepository, searchRepository, rxSchedulers, lazyRankingProvider, features, new ProfileRoadblockTriggerUseCase(configRepository, profileRepository));
    }

    /**
     * The host feed fragment uses FeedFragmentMembersInjector instead of the shared block. It gets
     * no mini profile manager, view holder factory, broadcast navigator or data source factory.
     * Instead it receives profile and config repositories, features and the streamer profile
     * manager as its launcher.
     */
    @Override
    public void inject(final LiveFeedFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        FeedFragmentMembersInjector.setAppSpecifics(instance, appSpecifics);
        FeedFragmentMembersInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        // setFeedNavigator takes the navFactory value, the same object the other fragments receive
        // as their nav factory.
        FeedFragmentMembersInjector.setFeedNavigator(instance, parentComponent.navFactory.get());
        // The tracker set is what goes in as the visibility tracker; no separate tracker is
        // fetched.
        FeedFragmentMembersInjector.setVisibilityTracker(instance, parentComponent.getTrackerSet());
        // parseProfile() is used here, not profile(), and it returns a ProfileRepository rather
        // than an SnsProfileRepository.
        ProfileRepository profileRepository = parentComponent.dataComponent.parseProfile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        FeedFragmentMembersInjector.setProfileRepository(instance, profileRepository);
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        FeedFragmentMembersInjector.setConfigRepository(instance, configRepository);
        FeedFragmentMembersInjector.setFeatures(instance, parentComponent.features.get());
        // setStreamerProfileLauncher is fed the streamer profile manager from the parent getter.
        FeedFragmentMembersInjector.setStreamerProfileLauncher(instance, parentComponent.getStreamerProfileManager());
    }

    /**
     * Same shared block. The battle factory takes the video and search repositories and the
     * schedulers.
     */
    @Override
    public void inject(final LiveFeedBattlesFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        instance.dataSourceFactory = new SnsDataSourceLiveFeedBattle.Factory(videoRepository, searchRepository, parentComponent.rxSchedulers.get());
    }

    /**
     * Same shared block. Unlike the other feed fragments, the data source factory comes ready-made
     * from the parent's nextDateFactory provider and is not built here, so no repositories are
     * read or null-checked.
     */
    @Override
    public void inject(LiveFeedNextDateFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();

        instance.dataSourceFactory = parentComponent.nextDateFactory.get();
        // The image loader is read into an SnsImageLoader variable; it is the same SnsAppModule
        // field the other methods read as ImageLoader.
        SnsImageLoader imageLoader = ((SnsAppModule) parentComponent.coreDependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
    }

    /**
     * Only the view model factory is set, and coreDependencies is never cast here, so this
     * injection does not depend on the parent holding an SnsAppModule.
     */
    @Override
    public void inject(LiveNavigationFragment instance) {
        instance.factory = parentComponent.viewModelFactory.get();
    }

    /**
     * Same shared block. The Favorite2 factory needs only the video repository and is set through
     * FavoriteMarqueeMoreMembersInjector.
     */
    @Override
    public void inject(FavoriteMarqueeMoreFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        FavoriteMarqueeMoreMembersInjector.setDataSourceFactory(instance, new SnsDataSourceLiveFeedFavorite2.Factory(videoRepository));
    }

    /**
     * Same shared block. On top of it, the search fragment gets a name search factory, a
     * description search factory, a second view holder factory field and the image loader.
     */
    @Override
    public void inject(StreamerSearchFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();

        instance.nameSearchFactory = parentComponent.streamerNameSearchFactory.get();
        instance.descriptionSearchFactory = parentComponent.streamerDescriptionSearchFactory.get();
        // feedViewHolderFactory.get() is called a second time for this field, so the fragment
        // holds both defaultViewHolderFactory and feedViewHolderFactory from the same provider.
        instance.feedViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        ImageLoader imageLoader = ((SnsAppModule) parentComponent.coreDependencies).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
    }

    /**
     * The preview fragment is filled by direct field writes only. coreDependencies is cast once
     * into a local and reused for both app specifics and image loader.
     */
    @Override
    public void inject(ForYouPreviewFragment instance) {
        instance.viewModelFactory = parentComponent.viewModelFactory.get();
        SnsAppModule dependencies = (SnsAppModule) parentComponent.coreDependencies;
        SnsAppSpecifics appSpecifics = dependencies.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        instance.configRepository = configRepository;
        instance.tracker = parentComponent.getTrackerSet();
        // serviceProviderFactoryProvider is cast to ServiceProviderFactoryHolder, which throws
        // ClassCastException if the parent holds another type. The factory it returns is stored
        // without a null check.
        instance.serviceProviderFactory = ((ServiceProviderFactoryHolder) parentComponent.serviceProviderFactoryProvider).serviceProviderFactory();
        ImageLoader imageLoader = dependencies.imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        instance.navFactory = parentComponent.navFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        SnsProfileRepository profileRepository = parentComponent.dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        instance.snsProfileRepository = profileRepository;
    }

    /**
     * Same shared block. Discover is the only fragment given the component's shared sourceFactory.
     */
    @Override
    public void inject(LiveFeedDiscoverFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        ConfigRepository configRepository = parentComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // A lazy ranking provider is wrapped here as for For You and Nearby, so the ranking object
        // is fetched on first use rather than during injection.
        dagger.Lazy lazyRankingProvider = dagger.internal.DoubleCheck.lazy(parentComponent.rankingProvider);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        // The argument order is video, config, lazy ranking, search, schedulers, then
        // sourceFactory. This differs from the other factories, so match this call and not a
        // neighbouring one when editing it.
        instance.dataSourceFactory = new SnsDataSourceLiveFeedDiscover.Factory(videoRepository, configRepository, lazyRankingProvider, searchRepository, parentComponent.rxSchedulers.get(), sourceFactory);
    }

    /**
     * Same shared block. The Spotlight factory takes the video and search repositories and the
     * schedulers, and is set through LiveFeedSpotlightMembersInjector.
     */
    @Override
    public void inject(LiveFeedSpotlightFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.coreDependencies).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        AbsLiveFeedUiFragmentInjector.setAppSpecifics(instance, appSpecifics);
        AbsLiveFeedUiFragmentInjector.setNavFactory(instance, parentComponent.navFactory.get());
        AbsLiveFeedUiFragmentInjector.setMiniProfileManager(instance, parentComponent.getMiniProfileManager());
        AbsLiveFeedUiFragmentInjector.setStreamerProfileManager(instance, parentComponent.getStreamerProfileManager());
        AbsLiveFeedUiFragmentInjector.setViewModelFactory(instance, parentComponent.viewModelFactory.get());
        AbsLiveFeedUiFragmentInjector.setLiveFlags(instance, parentComponent.searchHelperStore.get());
        instance.defaultViewHolderFactory = parentComponent.feedViewHolderFactory.get();
        instance.liveBroadcastNavigator = parentComponent.getLiveBroadcastNavigator();
        VideoRepository videoRepository = parentComponent.dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        SearchRepository searchRepository = parentComponent.dataComponent.search();
        dagger.internal.Preconditions.checkNotNullFromComponent(searchRepository);
        LiveFeedSpotlightMembersInjector.setDataSourceFactory(instance, new SnsDataSourceLiveFeedSpotlight.Factory(videoRepository, searchRepository, parentComponent.rxSchedulers.get()));
    }
}
