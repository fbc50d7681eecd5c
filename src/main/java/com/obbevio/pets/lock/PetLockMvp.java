package com.obbevio.pets.lock;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.pet.PetLockPackage;
import com.obbevio.api.v1.model.pet.PetLockPackages;
import com.obbevio.api.v1.response.PetLockResponse;

import rx.Observable;

/**
 * Locking a pet: the view shows the lock packages and the purchase, the presenter loads the offer
 * and buys a package, the model talks to the pets repository.
 */
public interface PetLockMvp {

    interface View extends MvpView {
        void showPackagesLoading();

        void showPackagesEmpty();

        void showGoldBalance(long goldBalance);

        void showPackages(PetLockPackages packages);

        void showPaymentProcessing();

        void showPaymentFail(String message);

        void navigateToBuyGold();

        void navigateToFaq();

        void finishWithSuccess(String petName);

        void finishWithError(String message);
    }

    interface Presenter extends MvpPresenter {
        @Override
        void attachView(MvpView view);

        void lockPet(PetLockPackage lockPackage);

        void onFaqClicked();
    }

    interface Model {
        Observable<PetLockResponse> buyPackage(int durationInSec);

        Observable<PetLock> petLock();
    }
}
