/*
 * Drives the pet-lock view. Attaching a view shows a loading state and subscribes to the model's
 * PetLock stream, which either fills in the gold balance and packages or finishes the screen with
 * an error. lockPet shows a processing state, buys the chosen package and finishes with the pet
 * name remembered from the last non-empty PetLock, or reports the failure. Both subscriptions go
 * into the inherited subscriptions collection. The view is cast to PetLockMvp.View throughout, so
 * only such views may be attached.
 */
package com.obbevio.pets.lock;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.model.pet.PetLockPackage;
import com.obbevio.api.v1.response.PetLockResponse;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class PetLockPresenter
    extends MvpRxJavaPresenter
    implements PetLockMvp.Presenter {

    public final PetLockMvp.Model model;
    public String petName;

    public PetLockPresenter(PetLockMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull MvpView view) {
        super.attachView((PetLockMvp.View) view);

        ((PetLockMvp.View) getView()).showPackagesLoading();

        Subscription sub = model.petLock().subscribe(
            new StubSubscriber<PetLock>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only a TaggedError's message is passed on; any other failure finishes with a
                    // null message.
                    if(e instanceof TaggedError) {
                        ((PetLockMvp.View) getView()).finishWithError(e.getMessage());
                    } else {
                        ((PetLockMvp.View) getView()).finishWithError(null);
                    }
                }

                @Override
                public void onNext(PetLock petLock) {
                    if (petLock.packages.isEmpty()) {
                        ((PetLockMvp.View) getView()).showPackagesEmpty();
                    } else {
                        // petName is set only when packages are present and is read later on
                        // lockPet's success path; if a purchase succeeds before any such emission,
                        // finishWithSuccess receives null.
                        petName = petLock.pet.displayName();
                        ((PetLockMvp.View) getView()).showGoldBalance(petLock.user.goldBalance());
                        ((PetLockMvp.View) getView()).showPackages(petLock.packages);
                    }
                }
            }
        );
        subscriptions.add(sub);
    }

    @Override
    public void lockPet(PetLockPackage lockPackage) {

        ((PetLockMvp.View) getView()).showPaymentProcessing();
        Subscription sub = model.buyPackage(lockPackage.durationInSec()).subscribe(
            new StubSubscriber<PetLockResponse>() {
                @Override
                public void onNext(PetLockResponse petLockResponse) {
                    onSuccess();
                }

                public void onSuccess() {
                    ((PetLockMvp.View) getView()).finishWithSuccess(petName);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A TaggedError keeps the dialog open and shows its message, and code 133
                    // additionally sends the user to buy gold; any other error closes the screen.
                    if(e instanceof TaggedError) {
                        TaggedError error = (TaggedError) e;
                        ((PetLockMvp.View) getView()).showPaymentFail(error.getMessage());

                        // 133: not enough gold for the package
                        if (error.getCode() == 133) {
                            ((PetLockMvp.View) getView()).navigateToBuyGold();
                        }
                    } else {
                        ((PetLockMvp.View) getView()).finishWithError(null);
                    }
                }
            }
        );
        subscriptions.add(sub);
    }

    @Override
    public void onFaqClicked() {
        ((PetLockMvp.View) getView()).navigateToFaq();
    }
}
