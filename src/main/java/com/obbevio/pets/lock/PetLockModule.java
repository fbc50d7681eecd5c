package com.obbevio.pets.lock;

import androidx.fragment.app.Fragment;

import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.rx.RxScheduler;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of one pet lock dialog: the pet's id from the dialog's arguments ("pet_id"), the model
 * for that pet and the account, and the presenter over the model.
 */
@Module
public abstract class PetLockModule {

    @Provides
    public static String providesPetId(Fragment fragment) {
        return fragment.requireArguments().getString("pet_id");
    }

    @Provides
    public static PetLockMvp.Model providePetLockModel(String userId, String petId, RxScheduler scheduler,
            PetsRepository petsRepository, ProfileRepository profileRepository) {
        return new PetLockModel(petId, scheduler, petsRepository, profileRepository, userId);
    }

    @Provides
    public static PetLockMvp.Presenter providePetLockPresenter(PetLockMvp.Model model) {
        return new PetLockPresenter(model);
    }
}
