package io.wondrous.sns.broadcast.guest.menu;

import dagger.internal.Factory;

/**
 * Provides-method factory for the guest menu view model; get() takes no inputs.
 */
public final class GuestMenu_Module_ProvidesViewModelFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
