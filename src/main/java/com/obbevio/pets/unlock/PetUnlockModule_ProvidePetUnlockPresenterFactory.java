/*
 * Dagger factory that builds a PetUnlockMvp.Presenter. It passes the model from modelProvider into
 * PetUnlockModule.providePetUnlockPresenter.
 */
package com.obbevio.pets.unlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetUnlockModule_ProvidePetUnlockPresenterFactory implements Factory<PetUnlockMvp.Presenter> {

    public final Provider<PetUnlockMvp.Model> modelProvider;

    public PetUnlockModule_ProvidePetUnlockPresenterFactory(
            Provider<PetUnlockMvp.Model> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public PetUnlockMvp.Presenter get() {
        // Each get() asks modelProvider for a model and calls the module method again. A null
        // result makes Dagger's checkNotNull throw a NullPointerException with this message.
        PetUnlockMvp.Presenter result = PetUnlockModule.providePetUnlockPresenter(modelProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
