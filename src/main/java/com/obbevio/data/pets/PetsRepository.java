/*
 * Hands pet lookups and pet actions to a PetsRemoteDataSource built over the given PetsApi, and
 * reads the pets config from the preference. Each pet call returns the source's observable
 * unchanged, with no step of its own added.
 */
package com.obbevio.data.pets;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.api.v1.response.PetLockResponse;
import com.obbevio.api.v1.response.PetsSendCashResponse;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.Result;

import rx.Observable;

/**
 * The signed-in user's pets: pets and pet actions from the server, the pets config from the
 * user's preferences.
 */
public class PetsRepository {

    public final String accountId;
    public final ContractFacade contractFacade;
    public final UserPetConfigPreference petConfigPreference;
    public final PetsRemoteDataSource remoteDataSource;

    public PetsRepository(String accountId, PetsApi petsApi, ContractFacade contractFacade,
            UserPetConfigPreference petConfigPreference) {
        this.accountId = accountId;
        this.contractFacade = contractFacade;
        this.petConfigPreference = petConfigPreference;
        // The data source is made here from petsApi, so each repository gets its own and callers
        // never touch the api.
        this.remoteDataSource = new PetsRemoteDataSource(petsApi);
    }

    public Observable<Result<Pet>> getPetById(String petId) {
        return remoteDataSource.getPetById(petId);
    }

    /**
     * The stored config, read on subscription (null when none is stored).
     */
    public Observable<PetConfig> getPetConfig() {
        // fromCallable defers the read to each subscription, so a subscriber sees a config saved
        // after this method was called, and an exception thrown by getConfig arrives as onError.
        return Observable.fromCallable(petConfigPreference::getConfig);
    }

    public Observable<PetsSendCashResponse> sendGiftCash(String petId, String skuId) {
        return remoteDataSource.sendGiftCash(petId, skuId);
    }

    public Observable<Boolean> isEligibleRanking(String petId) {
        return remoteDataSource.isEligibleRanking(petId);
    }

    public Observable<PetLockResponse> lockPet(String petId, int durationInSec) {
        return remoteDataSource.lockPet(petId, durationInSec);
    }
}
