/*
 * Fills a BattleTopFansFragment's fields from an app-wide component and a parent fragment
 * component. The constructor builds two view model factories once, and every inject() on this
 * component reuses them. inject() sets the host app specifics, mini profile manager and image
 * loader from the app component, then view models and arguments from the parent's source fragment.
 * The app component's dependencies must be an SnsAppModule and the parent's source must be a
 * Fragment, otherwise the casts throw ClassCastException.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.topfans.BattleTopFansComponent;
import io.wondrous.sns.battles.topfans.BattleTopFansDataProvider;
import io.wondrous.sns.battles.topfans.BattleTopFansFragment;
import io.wondrous.sns.battles.topfans.BattleTopFansProvider;
import io.wondrous.sns.battles.topfans.BattleTopFansViewModelFactory;
import io.wondrous.sns.battles.topfans.BattleTopFansViewModels;

import dagger.internal.Preconditions;

public final class BattleTopFansComponentImpl implements BattleTopFansComponent {
    public final SnsDiComponent appComponent;
    public final ParentComponent fragmentComponent;
    public BattleTopFansViewModelFactory topFansViewModel;
    public BattleTopFansProvider sharedAmountViewModel;

    public BattleTopFansComponentImpl(SnsDiComponent appComponent, ParentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
        // Combines the battles repository and config providers with a data provider. That data
        // provider wraps the parent's firstProvider in a BattleTopFansProvider built with 0, next
        // to the top fans repository provider.
        this.topFansViewModel =
            new BattleTopFansViewModelFactory(
                appComponent.battlesRepositoryProvider,
                appComponent.configProvider,
                new BattleTopFansDataProvider(new BattleTopFansProvider(fragmentComponent.firstProvider, 0), appComponent.topFansRepositoryProvider));
        // Uses the same provider class, given the battles repository and 1 instead of the parent's
        // provider and 0.
        this.sharedAmountViewModel = new BattleTopFansProvider(appComponent.battlesRepositoryProvider, 1);
    }

    @Override
    public final void inject(BattleTopFansFragment fragment) {
        SnsDiComponent appComponent = this.appComponent;
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        // Throws NullPointerException if the host supplied no app specifics, before any fragment
        // field is written.
        Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
        fragment.miniProfileManager = appComponent.getMiniProfileManager();
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).sdkModule;
        // A null image loader also throws, but only after appSpecifics and miniProfileManager are
        // already set on the fragment.
        Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        ParentComponent fragmentComponent = this.fragmentComponent;
        Fragment fragment2 = (Fragment) fragmentComponent.source;
        BattleTopFansViewModelFactory topFansViewModel = this.topFansViewModel;
        // Both view models are requested with the parent's source fragment as the owner argument,
        // not with the fragment being injected.
        fragment.viewModel = BattleTopFansViewModels.provideViewModel(fragment2, topFansViewModel);
        Fragment fragment3 = (Fragment) fragmentComponent.source;
        BattleTopFansProvider sharedAmountViewModel2 = this.sharedAmountViewModel;
        fragment.sharedAmountViewModel = BattleTopFansViewModels.provideSharedAmountViewModel(fragment3, sharedAmountViewModel2);
        // Arguments are read from the parent's source fragment again on each inject().
        fragment.args = BattleTopFansProvider.provideArgs((Fragment) fragmentComponent.source);
    }
}
