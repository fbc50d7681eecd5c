package io.wondrous.sns.profile.modular.modules.addfriend;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The add-friend module's args, read from the arguments of the fragment the provider gives, anew on
 * every get().
 */
public final class AddFriendDependencyProvider implements Factory {
    public final Provider fragmentProvider;

    public AddFriendDependencyProvider(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object get() {
        SnsProfileAddFriendArgs args = SnsProfileAddFriendModule.provideArgs((Fragment) fragmentProvider.get());
        Preconditions.checkNotNullFromProvides(args);
        return args;
    }
}
