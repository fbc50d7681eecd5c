/*
 * Supplies the add-friend module's view model from a fragment and the assisted view model factory.
 */
package io.wondrous.sns.profile.modular.modules.addfriend;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AddFriendViewModelProviders implements Factory {

    /**
     * This delegates to SnsProfileAddFriendModule, then returns the same object after Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfileAddFriendViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileAddFriendViewModel vm = SnsProfileAddFriendModule.providesViewModel(fragment, factory);
        // Throws NullPointerException here if the module gave null, so a missing view model fails
        // at creation rather than on first use.
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
