/*
 * Dagger factory for the pet id string, which PetUnlockModule.providesPetId reads from the
 * fragment that fragmentProvider supplies.
 */
package com.obbevio.pets.unlock;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetUnlockModule_ProvidesPetIdFactory implements Factory<String> {

    public final Provider<Fragment> fragmentProvider;

    public PetUnlockModule_ProvidesPetIdFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // The module method runs on every get(). A null id is rejected with a NullPointerException
        // carrying the message on the next line.
        String result = PetUnlockModule.providesPetId(fragmentProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
