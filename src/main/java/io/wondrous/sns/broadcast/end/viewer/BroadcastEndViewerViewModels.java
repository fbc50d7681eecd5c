/*
 * Static helpers that take each view model from BroadcastEndViewerModule for the given fragment
 * and factory. They fail fast with a NullPointerException when the module hands back null.
 */
package io.wondrous.sns.broadcast.end.viewer;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.end.SuggestedViewModel;

import dagger.internal.Preconditions;

/**
 * The end-viewer screen's view models, scoped to its fragment.
 */
public final class BroadcastEndViewerViewModels {

    /**
     * Only static members; never instantiated.
     */
    private BroadcastEndViewerViewModels() {
    }

    /**
     * Each call asks the module again; nothing is cached here.
     */
    public static BroadcastEndViewerViewModel createBattleViewModel(Fragment fragment, ViewModelAssistedFactory factory) {
        BroadcastEndViewerViewModel viewModel = BroadcastEndViewerModule.providesBroadcastEndViewerViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    public static SuggestedViewModel createSuggestedViewModel(Fragment fragment, ViewModelAssistedFactory factory) {
        SuggestedViewModel viewModel = BroadcastEndViewerModule.provideSuggestedViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
