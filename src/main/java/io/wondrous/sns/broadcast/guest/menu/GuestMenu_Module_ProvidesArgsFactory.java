/*
 * Dagger factory that reads the guest menu arguments from the injected fragment through the
 * module's providesArgs.
 */
package io.wondrous.sns.broadcast.guest.menu;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestMenu_Module_ProvidesArgsFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    public GuestMenu_Module_ProvidesArgsFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        GuestMenuArgs args = GuestMenu.Module.providesArgs(this.fragmentProvider.get());
        // A null result throws a NullPointerException with this message, so get never returns null
        // args.
        Preconditions.checkNotNull(args, "Cannot return null from a non-@Nullable @Provides method");
        return args;
    }
}
