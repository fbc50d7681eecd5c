/*
 * Static helpers that forward to BroadcastContestPreviewModule's provider methods and reject a
 * null result with Dagger's checkNotNull before returning it. Both view-model helpers need the
 * Fragment together with a ViewModelAssistedFactory. The theme is derived from a DisplayMode
 * rather than directly from a Fragment.
 */
package io.wondrous.sns.broadcast.contest;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.contest.view.DisplayMode;
import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Declared abstract and containing only static members, so callers use the class through its
 * static methods, not through an instance.
 */
public abstract class BroadcastContestPreviewProviders implements Factory {

    public static BroadcastViewModel providesBroadcastViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        BroadcastViewModel model = BroadcastContestPreviewModule.providesBroadcastViewModel(fragment, viewModelAssistedFactory);
        // Throws NullPointerException if the module yields null, so injection stops here instead
        // of handing out a null view model.
        Preconditions.checkNotNull(model);
        return model;
    }

    public static DisplayMode providesDisplayMode(Fragment fragment) {
        DisplayMode mode = BroadcastContestPreviewModule.providesDisplayMode(fragment);
        Preconditions.checkNotNull(mode);
        return mode;
    }

    /**
     * Takes the DisplayMode, not the Fragment, so a mode must be resolved first, for example with
     * providesDisplayMode above, before a theme can be chosen.
     */
    public static SnsTheme providesTheme(DisplayMode mode) {
        SnsTheme theme = BroadcastContestPreviewModule.providesTheme(mode);
        Preconditions.checkNotNull(theme);
        return theme;
    }

    public static BroadcastContestPreviewViewModel providesViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        BroadcastContestPreviewViewModel model = BroadcastContestPreviewModule.providesViewModel(fragment, viewModelAssistedFactory);
        Preconditions.checkNotNull(model);
        return model;
    }
}
