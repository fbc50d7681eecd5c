/*
 * Hands out the favorites takeover view model through a static call. It asks the
 * FavoriteNotificationsTakeoverModule singleton to build the instance from the fragment and the
 * assisted factory, then checks that the result is not null.
 */
package io.wondrous.sns.favorites.notifications.takeover;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Preconditions;

public abstract class FavoriteNotificationsTakeoverProvider implements dagger.internal.Factory {

    public static FavoriteNotificationsTakeoverViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        FavoriteNotificationsTakeoverViewModel viewModel = FavoriteNotificationsTakeoverModule.INSTANCE.providesViewModel(fragment, viewModelFactory);
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive a null view model.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

}
