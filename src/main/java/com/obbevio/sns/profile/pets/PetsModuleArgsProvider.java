/*
 * Supplies pets module arguments on demand: each get pulls a fragment from the wrapped provider,
 * derives the arguments from it through the module's moduleParams, and rejects a null result with
 * the Dagger check before returning it.
 */
package com.obbevio.sns.profile.pets;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PetsModuleArgsProvider implements Provider {
    public final Provider fragmentProvider;

    public PetsModuleArgsProvider(Provider provider) {
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Provider provider = this.fragmentProvider;
        ProfilePetsModuleArgs moduleParams = ProfilePetsModuleComponent.Module.INSTANCE.moduleParams((Fragment) provider.get());
        Preconditions.checkNotNullFromProvides(moduleParams);
        return moduleParams;
    }
}
