/*
 * Injects a ReactionGiftsPanelFragment with a theme, three view models and an image loader. The
 * constructor prepares a broadcast view model module and a safety view model factory once per
 * component, and every inject() reuses both. inject() obtains the panel, broadcast and battles
 * view models with the parent's source fragment as owner, each through a fresh assisted wrapper
 * around its factory. The theme is set first, before any step that can throw, so a failed
 * injection can leave the fragment partly filled.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.safety.SafetyViewModelFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.battles.BattlesViewModelFactory;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModelFactory;
import io.wondrous.sns.broadcast.di.BroadcastViewModelModule;
import io.wondrous.sns.economy.reaction.ReactionGiftsPanelComponent;
import io.wondrous.sns.economy.reaction.ReactionGiftsPanelFragment;
import io.wondrous.sns.economy.reaction.ReactionGiftsPanelThemeProvider;
import io.wondrous.sns.economy.reaction.ReactionGiftsPanelViewModels;

import dagger.internal.Preconditions;

public final class ReactionGiftsPanelComponentImpl extends ReactionGiftsPanelComponent {
    public final SnsDiComponent appComponent;
    public final ParentComponent fragmentComponent;
    public SafetyViewModelFactory safetyComponent;
    public final BroadcastViewModelModule broadcastModule;

    public ReactionGiftsPanelComponentImpl(SnsDiComponent appComponent, ParentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
        // A single module instance serves every inject() call on this component.
        this.broadcastModule = new BroadcastViewModelModule();
        // Receives the config, profile, safety and view model providers from the app component,
        // plus the fixed int 15.
        this.safetyComponent = new SafetyViewModelFactory(
            appComponent.configProvider,
            appComponent.profileProvider,
            appComponent.safetyProvider,
            appComponent.viewModelProvider,
            15
        );
    }

    @Override
    public final void inject(ReactionGiftsPanelFragment fragment) {
        fragment.injectedTheme = ReactionGiftsPanelThemeProvider.provideInjectedTheme();

        SnsDiComponent appComponent = this.appComponent;
        ParentComponent fragmentComponent = this.fragmentComponent;
        Fragment fragment2 = (Fragment) fragmentComponent.source;
        SafetyViewModelFactory safetyViewModelFactory = this.safetyComponent;
        fragment.viewModel = ReactionGiftsPanelViewModels.provideViewModel(fragment2, new ViewModelAssistedFactory(safetyViewModelFactory));
        Fragment fragment3 = (Fragment) fragmentComponent.source;
        BroadcastViewModelFactory broadcastViewModelFactory = appComponent.broadcastViewModelFactory;
        ViewModelAssistedFactory viewModelAssistedFactory2 = new ViewModelAssistedFactory(broadcastViewModelFactory);
        BroadcastViewModelModule broadcastModule2 = this.broadcastModule;
        // Passes the owner fragment and a wrapper around the app's broadcast factory. A null
        // result makes the next line throw NullPointerException before broadcastViewModel is
        // assigned.
        BroadcastViewModel broadcastViewModelBroadcastViewModule = broadcastModule2.providesBroadcastViewModel(fragment3, viewModelAssistedFactory2);
        Preconditions.checkNotNullFromProvides(broadcastViewModelBroadcastViewModule);
        fragment.broadcastViewModel = broadcastViewModelBroadcastViewModule;

        BattlesViewModelFactory battlesViewModelFactory = appComponent.battlesViewModelFactory;
        // Uses the same owner fragment as the broadcast view model, together with the app
        // component's battles factory.
        fragment.battlesViewModel = ReactionGiftsPanelViewModels.provideBattlesViewModel(fragment3, new ViewModelAssistedFactory(battlesViewModelFactory));

        ImageLoader providesImageLoader = ((SnsAppModule) appComponent.dependencies).sdkModule;
        // The image loader comes last, so a null loader throws only after all three view models
        // are already set.
        Preconditions.checkNotNullFromComponent(providesImageLoader);
        fragment.imageLoader = providesImageLoader;
    }
}
