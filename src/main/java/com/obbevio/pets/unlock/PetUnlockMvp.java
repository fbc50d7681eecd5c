package com.obbevio.pets.unlock;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.response.PetUnlockResponse;

import rx.Observable;

/**
 * Unlocking a pet: the view asks for confirmation and shows the result, the presenter runs the
 * unlock and the model knows the pet and calls the server.
 */
public interface PetUnlockMvp {

    interface View extends MvpView {
        void showUnlockMyselfConfirmation();

        void showUnlockPetConfirmation();

        void showUnlockingProgress();

        void finishSuccess(String petId, String petName);

        void finishWithError(String errorMessage);
    }

    interface Presenter extends MvpPresenter<View> {
        void unlockPet();
    }

    interface Model {
        boolean primaryPet();

        String petId();

        String petName();

        Observable<PetUnlockResponse> unlockPet();
    }
}
