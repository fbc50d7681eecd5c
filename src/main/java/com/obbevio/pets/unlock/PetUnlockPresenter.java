/*
 * Drives the unlock dialog. On attach it picks which confirmation text the view shows. unlockPet
 * starts the model's unlock request and turns the outcome into either a success result carrying
 * the pet's id and name, or an error message for the view.
 */
package com.obbevio.pets.unlock;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.PetUnlockResponse;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class PetUnlockPresenter extends MvpRxJavaPresenter<PetUnlockMvp.View>
        implements PetUnlockMvp.Presenter {

    public final PetUnlockMvp.Model model;

    public PetUnlockPresenter(PetUnlockMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull PetUnlockMvp.View view) {
        super.attachView(view);

        // primaryPet() selects the text for unlocking oneself instead of the text for unlocking
        // another pet.
        if (model.primaryPet()) {
            getView().showUnlockMyselfConfirmation();
        } else {
            getView().showUnlockPetConfirmation();
        }
    }

    @Override
    public void unlockPet() {
        // Progress is shown before subscribing, so the view is in its loading state while the
        // request runs.
        getView().showUnlockingProgress();
        Subscription subscription = model.unlockPet()
                .subscribe(new StubSubscriber<PetUnlockResponse>() {

                    @Override
                    public void onNext(PetUnlockResponse petUnlockResponse) {
                        onUnlockSucceeded();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Only a TaggedError's message is passed on. Any other throwable gives
                        // null, which PetUnlockView turns into the generic error string.
                        if (t instanceof TaggedError) {
                            getView().finishWithError(t.getMessage());
                        } else {
                            getView().finishWithError(null);
                        }
                    }

                    public void onUnlockSucceeded() {
                        // The id and name come from the model; the response object itself is not
                        // read.
                        getView().finishSuccess(model.petId(), model.petName());
                    }
                });
        // The subscription is kept in the base presenter's subscriptions collection.
        subscriptions.add(subscription);
    }

}
