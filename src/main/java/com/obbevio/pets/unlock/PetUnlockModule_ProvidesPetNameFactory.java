/*
 * Dagger factory for the pet name string, which PetUnlockModule.providesPetName reads from the
 * fragment that fragmentProvider supplies.
 */
package com.obbevio.pets.unlock;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetUnlockModule_ProvidesPetNameFactory implements Factory<String> {

    public final Provider<Fragment> fragmentProvider;

    public PetUnlockModule_ProvidesPetNameFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // The module method runs on every get(). A null name is rejected with a
        // NullPointerException carrying the message on the next line.
        String result = PetUnlockModule.providesPetName(fragmentProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
