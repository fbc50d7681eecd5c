package com.obbevio.pets.lock;

import androidx.fragment.app.Fragment;

import com.obbevio.annotations.AccountId;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxScheduler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Bindings of one pet lock dialog: the pet's id from the dialog's arguments ("pet_id"), the model
 * for that pet and the account, and the presenter over the model.
 */
@Module
public abstract class PetLockModule {

    @Provides
    @Named("pet_id")
    public static String providesPetId(Fragment fragment) {
        return fragment.requireArguments().getString("pet_id");
    }

    @Provides
    public static PetLockMvp.Model providePetLockModel(@AccountId String userId, @Named("pet_id") String petId, RxScheduler scheduler,
            PetsRepository petsRepository, ProfileRepository profileRepository) {
        return new PetLockModel(petId, scheduler, petsRepository, profileRepository, userId);
    }

    @Provides
    public static PetLockMvp.Presenter providePetLockPresenter(PetLockMvp.Model model) {
        return new PetLockPresenter(model);
    }
}
