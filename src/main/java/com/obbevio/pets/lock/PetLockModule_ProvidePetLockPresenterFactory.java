/*
 * Dagger factory that builds a presenter on each get call by passing a freshly provided model to
 * PetLockModule.providePetLockPresenter; a null result throws a NullPointerException with the
 * message shown.
 */
package com.obbevio.pets.lock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetLockModule_ProvidePetLockPresenterFactory implements
    Factory<PetLockMvp.Presenter> {
  public final Provider<PetLockMvp.Model> modelProvider;

  public PetLockModule_ProvidePetLockPresenterFactory(Provider<PetLockMvp.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PetLockMvp.Presenter get() {
    PetLockMvp.Presenter provided = PetLockModule.providePetLockPresenter(modelProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
