package com.obbevio.pets.unlock;

import androidx.fragment.app.Fragment;

import com.obbevio.annotations.AccountId;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.rx.RxScheduler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Bindings of one pet unlock dialog: the pet's id and name from the dialog's arguments ("pet_id",
 * "pet_name"), the model for that pet and the account, and the presenter over the model.
 */
@Module
public abstract class PetUnlockModule {

    @Provides
    @Named("pet_id")
    public static String providesPetId(Fragment fragment) {
        return fragment.requireArguments().getString("pet_id");
    }

    @Provides
    @Named("pet_name")
    public static String providesPetName(Fragment fragment) {
        return fragment.requireArguments().getString("pet_name");
    }

    @Provides
    public static PetUnlockMvp.Model providePetUnlockModel(@AccountId String userId, @Named("pet_id") String petId,
            @Named("pet_name") String petName,
            PetsRepository petsRepository, RxScheduler scheduler) {
        return new PetUnlockModel(userId, petId, petName, petsRepository, scheduler);
    }

    @Provides
    public static PetUnlockMvp.Presenter providePetUnlockPresenter(PetUnlockMvp.Model model) {
        return new PetUnlockPresenter(model);
    }
}
