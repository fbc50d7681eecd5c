/*
 * Dagger factory that builds a PetLockMvp.Model by calling PetLockModule.providePetLockModel with
 * a value from each of its five providers. Nothing is cached: each get() reads every provider
 * again and returns the new model the module builds.
 */
package com.obbevio.pets.lock;

import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the model from PetLockModule.providePetLockModel, reading every provider on each get.
 */
public final class PetLockModule_ProvidePetLockModelFactory implements Factory<PetLockMvp.Model> {
  public final Provider<String> userIdProvider;
  public final Provider<String> petIdProvider;
  public final Provider<RxScheduler> schedulerProvider;
  public final Provider<PetsRepository> petsRepositoryProvider;
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public PetLockModule_ProvidePetLockModelFactory(Provider<String> userIdProvider,
      Provider<String> petIdProvider, Provider<RxScheduler> schedulerProvider,
      Provider<PetsRepository> petsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.userIdProvider = userIdProvider;
    this.petIdProvider = petIdProvider;
    this.schedulerProvider = schedulerProvider;
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PetLockMvp.Model get() {
    PetLockMvp.Model provided = PetLockModule.providePetLockModel(userIdProvider.get(),
        petIdProvider.get(), schedulerProvider.get(), petsRepositoryProvider.get(),
        profileRepositoryProvider.get());
    // If the module returns null this throws NullPointerException with this message, so a caller
    // of get() never receives a null model.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
