/*
 * Supplies the dependencies of the blocked-by-bouncer fragment. The constructor builds one view
 * model factory from app-wide providers and the parent component's first provider. Each `inject`
 * call then fills the fragment's image loader, theme, view model and args. The constructor must
 * finish before `inject`, because `inject` reads the factory it stores.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.blockedusers.bybouncer.BlockedUsersByBouncerFragment;
import io.wondrous.sns.blockedusers.bybouncer.BlockedUsersByBouncerViewModelFactory;
import io.wondrous.sns.blockedusers.bybouncer.di.ByBouncerDaggerModule;
import io.wondrous.sns.blockedusers.bybouncer.di.ByBouncerFeatureThemeModule;
import io.wondrous.sns.blockedusers.bybouncer.di.ByBouncerRepositoryModule;
import io.wondrous.sns.blockedusers.bybouncer.di.ByBouncerViewModelModule;
import io.wondrous.sns.blockedusers.bybouncer.di.BlockedUsersByBouncerComponent;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import javax.inject.Provider;

public final class BlockedUsersByBouncerComponentImpl implements BlockedUsersByBouncerComponent {
    public final SnsDiComponent appComponent;
    public final ParentComponent parentComponent;
    public BlockedUsersByBouncerViewModelFactory viewModelFactory;

    public BlockedUsersByBouncerComponentImpl(SnsDiComponent appComponent, ParentComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        Factory firstProvider = parentComponent.firstProvider;
        // This one parameter module is passed to both the repository module and the factory, so
        // both read screen parameters through the same object.
        ByBouncerDaggerModule parameterSource = new ByBouncerDaggerModule(firstProvider);
        SwitchingProvider snsRepositoryProvider = appComponent.snsRepositoryProvider;
        ByBouncerRepositoryModule blockedUsersByBouncerRepository = new ByBouncerRepositoryModule(snsRepositoryProvider, parameterSource);
        Provider provider = appComponent.provider;
        Provider coreServiceProvider = appComponent.coreServiceProvider;
        SwitchingProvider secondRepositoryProvider = appComponent.secondRepositoryProvider;
        // Both repository providers are `SwitchingProvider`, so swapping them here would still
        // compile; the argument order has to match the factory's constructor.
        viewModelFactory = new BlockedUsersByBouncerViewModelFactory(
                snsRepositoryProvider,
                provider,
                coreServiceProvider,
                parameterSource,
                blockedUsersByBouncerRepository,
                secondRepositoryProvider);
    }

    @Override
    public final void inject(BlockedUsersByBouncerFragment blockedUsersByBouncerFragment) {
        // The cast fails with `ClassCastException` if `appModule` is not an `SnsAppModule`. The
        // null check runs before any fragment field is set, so a failure leaves the fragment
        // untouched.
        ImageLoader imageLoader = ((SnsAppModule) this.appComponent.appModule).imageLoader;
        Preconditions.checkNotNull(imageLoader);
        blockedUsersByBouncerFragment.imageLoader = imageLoader;
        blockedUsersByBouncerFragment.featureTheme = ByBouncerFeatureThemeModule.featureTheme();
        ParentComponent parent = parentComponent;
        Fragment source = (Fragment) parent.source;
        BlockedUsersByBouncerViewModelFactory factory = viewModelFactory;
        // The view model is requested against the parent's source fragment, not the fragment being
        // injected.
        blockedUsersByBouncerFragment.viewModel = ByBouncerViewModelModule.provide(source,
                new ViewModelAssistedFactory(factory));
        // The args are read from that same source fragment.
        blockedUsersByBouncerFragment.args = ByBouncerDaggerModule.provideInstance((Fragment) parent.source);
    }
}
