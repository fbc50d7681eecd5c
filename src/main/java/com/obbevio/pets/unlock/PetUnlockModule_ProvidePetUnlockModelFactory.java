package com.obbevio.pets.unlock;

import com.obbevio.data.pets.PetsRepository;
import com.obbevio.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the model for the account, pet id and pet name it is given.
 */
public final class PetUnlockModule_ProvidePetUnlockModelFactory implements Factory<PetUnlockMvp.Model> {

    public final Provider<String> userIdProvider;
    public final Provider<String> petIdProvider;
    public final Provider<String> petNameProvider;
    public final Provider<PetsRepository> petsRepositoryProvider;
    public final Provider<RxScheduler> schedulerProvider;

    public PetUnlockModule_ProvidePetUnlockModelFactory(
            Provider<String> userIdProvider,
            Provider<String> petIdProvider,
            Provider<String> petNameProvider,
            Provider<PetsRepository> petsRepositoryProvider,
            Provider<RxScheduler> schedulerProvider) {
        this.userIdProvider = userIdProvider;
        this.petIdProvider = petIdProvider;
        this.petNameProvider = petNameProvider;
        this.petsRepositoryProvider = petsRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Calls the module on every get(). A null result throws NullPointerException with the message
     * below.
     */
    @Override
    public PetUnlockMvp.Model get() {
        PetUnlockMvp.Model result = PetUnlockModule.providePetUnlockModel(userIdProvider.get(),
                petIdProvider.get(), petNameProvider.get(), petsRepositoryProvider.get(),
                schedulerProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
