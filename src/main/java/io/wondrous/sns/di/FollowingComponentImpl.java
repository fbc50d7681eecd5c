/*
 * Fills the dependency fields of a FollowingFragment from two sources fixed at construction. The
 * app-wide SnsDiComponent supplies shared services such as the view model factory, image loader,
 * navigation factory, mini profile manager and tracker. The SnsFragmentComponentImpl supplies the
 * fragment that the start-broadcast view model is requested against.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.StartBroadcastProvider;
import io.wondrous.sns.followers.FollowingComponent;
import io.wondrous.sns.followers.FollowingFragment;
import io.wondrous.sns.followers.FollowingThemeProvider;
import io.wondrous.sns.followers.FollowingViewModels;
import io.wondrous.sns.util.navigation.AndroidNavigationControllerFactory;

public final class FollowingComponentImpl implements FollowingComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentHolder;

    public FollowingComponentImpl(SnsDiComponent snsDiComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = snsDiComponent;
        this.fragmentHolder = snsFragmentComponentImpl;
    }

    @Override
    public final void inject(FollowingFragment followingFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // Each injection calls get() on the provider again, so whether fragments share one factory
        // depends on how that provider is bound.
        followingFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        ImageLoader imageLoader = appModule.imageLoader;
        // A null image loader makes the check throw a NullPointerException rather than being
        // injected; the same check guards appSpecifics below.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        followingFragment.imageLoader = imageLoader;
        SnsAppSpecifics appSpecifics = appModule.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        followingFragment.appSpecifics = appSpecifics;
        followingFragment.navFactory = (AndroidNavigationControllerFactory) appComponent.navFactory.get();
        followingFragment.miniProfileViewManager = appComponent.getMiniProfileManager();
        // The start-broadcast view model is requested for the holder's fragment, with the app
        // component's start-broadcast provider wrapped in an assisted factory.
        Fragment fragment = (Fragment) this.fragmentHolder.fragment;
        StartBroadcastProvider startBroadcastProvider = appComponent.startBroadcastProvider;
        followingFragment.startBroadcastViewModel = FollowingViewModels.startBroadcastViewModel(fragment, new ViewModelAssistedFactory(startBroadcastProvider));
        // The theme comes from a static provider, not from either component.
        followingFragment.injectedTheme = FollowingThemeProvider.theme();
        followingFragment.snsTracker = appComponent.getTrackerSet();
    }
}
