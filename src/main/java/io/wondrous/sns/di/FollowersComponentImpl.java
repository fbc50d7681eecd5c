/*
 * Injects FollowersFragment with a default ViewModel factory, image loader, app hooks, navigation,
 * mini profile manager, a start-broadcast view model and a theme. No state is built at
 * construction. Each inject() reads everything from appComponent, so this class holds only its two
 * references.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.followers.FollowersComponent;
import io.wondrous.sns.followers.FollowersFragment;
import io.wondrous.sns.followers.FollowersThemeProvider;
import io.wondrous.sns.followers.FollowersViewModels;

import io.wondrous.sns.util.navigation.NavigationController;

public final class FollowersComponentImpl implements FollowersComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;

    public FollowersComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
    }

    @Override
    public void inject(FollowersFragment injectedFragment) {
        injectFollowersFragment(injectedFragment);
    }

    /**
     * viewModelFactory is set before the null checks. The image loader is checked before
     * appSpecifics, so a NullPointerException from either leaves the fragment partly injected.
     */
    private FollowersFragment injectFollowersFragment(FollowersFragment instance) {
        instance.viewModelFactory = (ViewModelProvider.Factory) appComponent.defaultViewModelFactoryProvider.get();
        SnsAppModule appModule = (SnsAppModule) this.appComponent.appModule;
        ImageLoader imageLoader = appModule.sdkModule;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        SnsAppSpecifics appSpecifics = appModule.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        instance.navFactory = (NavigationController.Factory) appComponent.navFactoryProvider.get();
        instance.miniProfileViewManager = appComponent.getMiniProfileManager();
        // The start-broadcast view model uses the app component's battleViewModelFactory, not one
        // built in this class. It is bound to the source object, which must be a Fragment.
        instance.startBroadcastViewModel = FollowersViewModels.createStartBroadcastViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(appComponent.battleViewModelFactory));
        // The theme comes from the static FollowersThemeProvider.create(), not from appComponent.
        instance.injectedTheme = FollowersThemeProvider.create();
        return instance;
    }
}
