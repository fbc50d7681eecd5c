/*
 * Supplies the presenter's data from the pets and profile repositories. petLock merges the user,
 * the pet and the configured lock packages into PetLock values. buyPackage asks the repository to
 * lock the pet for a given duration. Both streams pass through the injected scheduler's
 * composition before being returned.
 */
package com.obbevio.pets.lock;

import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.api.v1.response.PetLockResponse;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxScheduler;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OnSubscribeDelaySubscription;
import rx.schedulers.Schedulers;

public class PetLockModel implements PetLockMvp.Model {

    public final String petId;
    public final PetsRepository petsRepository;
    public final RxScheduler scheduler;
    public final ProfileRepository profileRepository;
    public final String userId;

    public PetLockModel(
        String petId,
        RxScheduler scheduler,
        PetsRepository petsRepository,
        ProfileRepository profileRepository,
        String userId
    ) {
        // Only petId is checked; the scheduler, repositories and userId are stored as given.
        if (petId == null) {
            throw new NullPointerException();
        }
        this.petId = petId;
        this.scheduler = scheduler;
        this.petsRepository = petsRepository;
        this.profileRepository = profileRepository;
        this.userId = userId;
    }

    @Override
    public Observable<PetLockResponse> buyPackage(int durationInSec) {
        Observable<PetLockResponse> petResOb =
            petsRepository.lockPet(petId, durationInSec);

        // Delays the subscription by 500 ms on the computation scheduler
        Scheduler computation = Schedulers.computation();
        petResOb = Observable.unsafeCreate(
            new OnSubscribeDelaySubscription<>(petResOb, 500L, TimeUnit.MILLISECONDS, computation));

        return petResOb.compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<PetLock> petLock() {
        // combineLatest emits only after all three sources have emitted, then again whenever any
        // one emits, so subscribers can receive several PetLock values.
        return Observable.combineLatest(
            profileRepository.getById(userId),
            petsRepository.getPetById(petId),
            petsRepository.getPetConfig().map(PetConfig::lockPackages),
            PetLock::create
        ).compose(scheduler.composeSchedulers());
    }
}
