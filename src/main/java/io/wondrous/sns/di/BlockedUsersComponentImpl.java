/*
 * Supplies the dependencies of the main blocked-users fragment. The constructor builds one view
 * model factory from app-wide providers plus a repository module. `inject` then sets the image
 * loader, theme and view model. The factory is created once per component and reused by every
 * `inject` call.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.blockedusers.di.BlockedUsersComponent;
import io.wondrous.sns.blockedusers.BlockedUsersFeatureThemeModule;
import io.wondrous.sns.blockedusers.BlockedUsersMainFragment;
import io.wondrous.sns.blockedusers.BlockedUsersRepositoryModule;
import io.wondrous.sns.blockedusers.BlockedUsersViewModelFactory;
import io.wondrous.sns.blockedusers.BlockedUsersViewModelModule;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import javax.inject.Provider;

public final class BlockedUsersComponentImpl implements BlockedUsersComponent {
    public final SnsDiComponent appComponent;
    public final ParentComponent parentComponent;
    public BlockedUsersViewModelFactory blockedUsersViewModelFactory;

    public BlockedUsersComponentImpl(SnsDiComponent appComponent, ParentComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        SwitchingProvider p0 = appComponent.snsRepositoryProvider;
        // The repository module and the factory share the same SNS repository provider.
        BlockedUsersRepositoryModule repository = new BlockedUsersRepositoryModule(p0);
        Provider p1 = appComponent.provider;
        Provider p2 = appComponent.coreServiceProvider;
        SwitchingProvider p3 = appComponent.secondRepositoryProvider;
        // `p3` is the app's second repository provider and goes last here, after the repository
        // module's source.
        blockedUsersViewModelFactory = new BlockedUsersViewModelFactory(p0, p1, p2, p3, repository);
    }

    @Override
    public final void inject(BlockedUsersMainFragment blockedUsersMainFragment) {
        // The null check comes before the first assignment, so a missing image loader throws
        // before the fragment is changed.
        ImageLoader imageLoader = ((SnsAppModule) this.appComponent.appModule).imageLoader;
        Preconditions.checkNotNull(imageLoader);
        blockedUsersMainFragment.imageLoader = imageLoader;
        blockedUsersMainFragment.featureTheme = BlockedUsersFeatureThemeModule.featureTheme();
        // The cast assumes the parent's source is a `Fragment`; the view model is provided against
        // it, not the injected fragment.
        Fragment source = (Fragment) parentComponent.source;
        BlockedUsersViewModelFactory factory = this.blockedUsersViewModelFactory;
        blockedUsersMainFragment.viewModel = BlockedUsersViewModelModule.provide(source,
                new ViewModelAssistedFactory(factory));
    }
}
