/*
 * Injects a BlockDurationMenuFragment with its view model, theme and arguments, with the view
 * model and arguments resolved through the parent fragment component. The app component is used
 * only once, in the constructor, for its config provider, and is not kept afterwards.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.block.BlockDurationMenuArgsProvider;
import io.wondrous.sns.block.BlockDurationMenuComponent;
import io.wondrous.sns.block.BlockDurationMenuFragment;
import io.wondrous.sns.block.BlockDurationMenuThemeProvider;
import io.wondrous.sns.block.BlockDurationMenuViewModelFactory;
import io.wondrous.sns.block.BlockDurationMenuViewModels;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

public final class BlockDurationMenuComponentImpl implements BlockDurationMenuComponent {
    public final ParentComponent fragmentComponent;
    public BlockDurationMenuViewModelFactory menuViewModel;

    public BlockDurationMenuComponentImpl(SnsDiComponent appComponent, ParentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
        // Built once per component. The parent's firstProvider reaches the view model factory
        // through BlockDurationMenuArgsProvider, next to the config provider.
        this.menuViewModel =
            new BlockDurationMenuViewModelFactory(
                new BlockDurationMenuArgsProvider(fragmentComponent.firstProvider),
                appComponent.configProvider);
    }

    @Override
    public final void inject(BlockDurationMenuFragment fragment) {
        ParentComponent fragmentComponent = this.fragmentComponent;
        Fragment fragment2 = (Fragment) fragmentComponent.source;
        BlockDurationMenuViewModelFactory viewModelFactory = this.menuViewModel;
        // Each inject() wraps the same stored factory in a new assisted wrapper, with the parent's
        // source fragment as owner.
        fragment.viewModel = BlockDurationMenuViewModels.provideViewModel(fragment2, new ViewModelAssistedFactory(viewModelFactory));
        fragment.injectedTheme = BlockDurationMenuThemeProvider.provideInjectedTheme();
        // Arguments are read from the parent's source fragment, not from the fragment being
        // injected.
        fragment.args = BlockDurationMenuArgsProvider.provideArgs((Fragment) fragmentComponent.source);
    }
}
