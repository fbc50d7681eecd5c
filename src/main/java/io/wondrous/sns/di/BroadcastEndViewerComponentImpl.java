/*
 * Wires the broadcast-end viewer screen. The constructor builds two view model factories from
 * app-level providers: one for battles and one for suggested content. inject() then fills a
 * BroadcastEndViewerFragment with navigation, app hooks, image loading, features and two view
 * models made from those factories. Both view models are bound to snsFragmentComponentImpl.source
 * cast to Fragment, so that object must be a Fragment or inject() throws ClassCastException. The
 * factories are built once per instance and shared by every inject() call.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.BattleViewModelFactory;
import io.wondrous.sns.broadcast.end.SuggestedViewModelFactory;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewer;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerComponent;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerFragment;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerViewModels;
import io.wondrous.sns.broadcast.end.viewer.SessionIdProvider;
import io.wondrous.sns.broadcast.end.viewer.SessionIdProviderHolder;
import io.wondrous.sns.broadcast.end.viewer.SuggestedDataSourceProvider;
import io.wondrous.sns.broadcast.end.viewer.UserIdProvider;
import io.wondrous.sns.broadcast.end.viewer.UserIdProviderHolder;
import io.wondrous.sns.broadcast.end.viewer.ViewerIndexedProvider;

import io.wondrous.sns.util.navigation.NavigationController;

public final class BroadcastEndViewerComponentImpl implements BroadcastEndViewerComponent, BroadcastEndViewer.Component {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    /**
     * Assigned in initialize(). The field is public and non-final, so replacing it after
     * construction changes what later inject() calls wrap.
     */
    public BattleViewModelFactory battleViewModelFactory;
    public SuggestedViewModelFactory suggestedViewModelFactory;

    public BroadcastEndViewerComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        initialize();
    }

    private void initialize() {
        // The two providers wrap the same firstProvider and differ only by index, 0 and 1. They
        // are passed to BattleViewModelFactory in that order, so swapping them swaps its first two
        // arguments.
        ViewerIndexedProvider viewerIndexedProvider = new ViewerIndexedProvider(snsFragmentComponentImpl.firstProvider, 0);
        ViewerIndexedProvider viewerIndexedProvider2 = new ViewerIndexedProvider(snsFragmentComponentImpl.firstProvider, 1);
        // The SnsDataRepositoryProvider built with id 5 supplies the subscriptions repository: its
        // get() takes case 5 and calls subscriptionsRepository(), which returns
        // dataComponent.subscriptions(). getTrackerSet is passed as a method reference, so it runs
        // when the factory calls it, not here. The trailing 2 is passed through unchanged.
        this.battleViewModelFactory =
                new BattleViewModelFactory(viewerIndexedProvider, viewerIndexedProvider2, appComponent.primaryRepositoryProvider, appComponent.secondaryRepositoryProvider, appComponent.dataRepositoryProvider, new SnsDataRepositoryProvider(appComponent.dataComponent, 5), appComponent.broadcastTrackerProvider, appComponent::getTrackerSet, 2);

        SuggestedDataSourceProvider suggestedDataSourceProvider = new SuggestedDataSourceProvider(appComponent.dataRepositoryProvider, appComponent.suggestedRepositoryProvider, appComponent.primaryRepositoryProvider);
        // Both id providers are read from static INSTANCE fields, so every component instance
        // passes the same objects.
        UserIdProvider userIdProvider = UserIdProviderHolder.INSTANCE;
        SessionIdProvider sessionIdProvider = SessionIdProviderHolder.INSTANCE;
        this.suggestedViewModelFactory = new SuggestedViewModelFactory(appComponent.secondaryRepositoryProvider, userIdProvider, sessionIdProvider, suggestedDataSourceProvider);
    }

    @Override
    public void inject(BroadcastEndViewerFragment injectedFragment) {
        injectBroadcastEndViewerFragment(injectedFragment);
    }

    /**
     * navFactory is assigned before any null check. If appSpecifics or sdkModule is null, the
     * NullPointerException leaves the fragment partly injected. appModule must be an SnsAppModule,
     * or the cast throws ClassCastException.
     */
    private BroadcastEndViewerFragment injectBroadcastEndViewerFragment(BroadcastEndViewerFragment instance) {
        instance.navFactory = (NavigationController.Factory) appComponent.navFactoryProvider.get();
        SnsAppModule appModule = (SnsAppModule) this.appComponent.appModule;
        SnsAppSpecifics appSpecifics = appModule.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecificMethods = appSpecifics;
        ImageLoader imageLoader = appModule.sdkModule;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        // Both view models are requested through ViewModelAssistedFactory wrappers around the
        // factories built in initialize(). A new wrapper is made on each call, but the factory
        // inside is the same.
        instance.viewModel = BroadcastEndViewerViewModels.createBattleViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(battleViewModelFactory));
        instance.suggestedViewModel = BroadcastEndViewerViewModels.createSuggestedViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(suggestedViewModelFactory));
        instance.liveBroadcastNavigator = appComponent.getLiveBroadcastNavigator();
        instance.features = (SnsFeatures) appComponent.snsFeaturesProvider.get();
        return instance;
    }
}
