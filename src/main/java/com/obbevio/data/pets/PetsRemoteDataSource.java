/*
 * Wraps PetsApi for pet operations. Most methods pass the call through and return the API's
 * Observable unchanged. getPetById is the exception: it maps the pet-and-owner response to just
 * its pet, wrapped in a Result. Any error in that chain becomes a failed Result, so subscribers
 * handle both outcomes in onNext.
 */
package com.obbevio.data.pets;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.response.PetLockResponse;
import com.obbevio.api.v1.response.PetUnlockResponse;
import com.obbevio.api.v1.response.PetsSendCashResponse;
import com.obbevio.rx.Result;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

public class PetsRemoteDataSource {

    public final PetsApi mPetsApi;

    public PetsRemoteDataSource(PetsApi petsApi) {
        mPetsApi = petsApi;
    }

    public Observable<Result<Pet>> getPetById(String petId) {
        // Raw Observable type, so the lift below compiles without generic checks.
        Observable observable = mPetsApi.getPetAndOwnerInfoObservable(petId)
            .map(pet -> Result.ofData(pet.getPet()));
        // Any error is emitted as a failed result instead of terminating the stream
        Func1 onError = (Func1<Throwable, Result>) Result::failure;
        // withSingle turns an error into one emitted value from onError, after which the stream
        // completes.
        OperatorOnErrorResumeNextViaFunction operator = OperatorOnErrorResumeNextViaFunction.withSingle(onError);
        // Lifting after the map means errors thrown while unwrapping the pet are also turned into
        // failed Results.
        return observable.lift(operator);
    }

    public Observable<PetsSendCashResponse> sendGiftCash(String petId, String skuId) {
        return mPetsApi.sendGiftCash(petId, skuId);
    }

    public Observable<PetUnlockResponse> unlock(String petId) {
        return mPetsApi.unlockPet(petId);
    }

    public Observable<Boolean> isEligibleRanking(String petId) {
        return mPetsApi.isPetStillRankingEligible(petId);
    }

    public Observable<PetLockResponse> lockPet(String id, int locationId) {
        return mPetsApi.lockPet(id, locationId);
    }
}
