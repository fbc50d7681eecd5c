/*
 * Holds the fixed pet, the account and the repository for an unlock dialog. unlockPet sends the
 * unlock request for petId through the remote data source, on the threads the scheduler's
 * composition picks.
 */
package com.obbevio.pets.unlock;

import com.obbevio.api.v1.response.PetUnlockResponse;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.rx.RxScheduler;

import rx.Observable;

/**
 * Model for unlocking one pet, fixed by petId and petName, for the account userId.
 */
public class PetUnlockModel implements PetUnlockMvp.Model {

    public final String userId;
    public final String petId;
    public final String petName;
    public final PetsRepository petsRepository;
    public final RxScheduler scheduler;

    public PetUnlockModel(String userId, String petId, String petName, PetsRepository petsRepository,
            RxScheduler scheduler) {
        this.userId = userId;
        this.petId = petId;
        this.petName = petName;
        this.petsRepository = petsRepository;
        this.scheduler = scheduler;
    }

    /**
     * The account's own pet: the user unlocks themself.
     */
    @Override
    public boolean primaryPet() {
        // Example: petId "u1" with account "u1" gives true. petId must be non-null or this throws.
        return petId.equals(userId);
    }

    @Override
    public String petId() {
        return petId;
    }

    @Override
    public String petName() {
        return petName;
    }

    @Override
    public Observable<PetUnlockResponse> unlockPet() {
        // Each call builds a new request observable. The model keeps no result, so a second
        // subscription sends the request again.
        return petsRepository.remoteDataSource.unlock(petId).compose(scheduler.composeSchedulers());
    }
}
