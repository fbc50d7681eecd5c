/*
 * Drives the gift-cash screen. attachView zips the two pets and the pet config into one
 * PetsGiftCashModel; ModelSubscriber stores the model, balance and fee rate, then pushes the
 * initial state to the view. Each typed amount goes through setGiftCash, which recomputes fee,
 * remaining balance and whether sending is allowed. sendGiftCash validates those values, checks
 * ranking eligibility and either sends at once or asks the view to confirm; sendingCashConfirmed
 * performs the transfer. Each subscription is added to subscriptions.
 */
package com.obbevio.pets.cash.gift;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.response.PetsSendCashResponse;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.TaggedTextUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

import rx.Observable;
import rx.Subscription;

public class PetsGiftCashPresenter extends MvpRxJavaPresenter<PetsGiftCashMvp.View> implements PetsGiftCashMvp.Presenter {

    public final PetsRepository repository;
    public final RxScheduler scheduler;

    public final String srcPetId;
    public final String dstPetId;

    public PetsGiftCashModel model;

    /**
     * All zero until loading finishes, so setGiftCash before then yields a negative remainder for
     * any positive gift.
     */
    public BigInteger cash = BigInteger.ZERO;
    public BigDecimal feeRate = BigDecimal.ZERO;
    public BigInteger giftCash = BigInteger.ZERO;
    public BigDecimal remainingCash = BigDecimal.ZERO;

    public PetsGiftCashPresenter(PetsRepository repository, RxScheduler scheduler, String srcPetId, String dstPetId) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.srcPetId = srcPetId;
        this.dstPetId = dstPetId;
    }

    @Override
    public void attachView(@NonNull PetsGiftCashMvp.View view) {
        super.attachView(view);
        getView().showLoading();

        Subscription s = Observable.zip(
                repository.getPetById(srcPetId),
                repository.getPetById(dstPetId),
                repository.getPetConfig(),
                new PetsGiftCashModel.Combiner()
        ).compose(scheduler.<Result<PetsGiftCashModel>>composeSchedulers())
         .subscribe(new ModelSubscriber(this));

        subscriptions.add(s);
    }

    @Override
    public void setGiftCash(BigInteger giftCash) {
        this.giftCash = giftCash;

        // Fee is gift times rate, and the remainder is balance minus gift minus fee: balance 1000,
        // gift 200 and rate 0.05 give fee 10.00 and remainder 790.00.
        BigDecimal fee = new BigDecimal(this.giftCash).multiply(feeRate);
        getView().convenienceFee(fee);

        remainingCash = new BigDecimal(cash)
                .subtract(new BigDecimal(this.giftCash))
                .subtract(fee);
        getView().endingCash(remainingCash);

        // Any non-zero amount enables sending, even one above the balance; sendGiftCash rejects
        // that case.
        boolean enabled = !giftCash.equals(BigInteger.ZERO);
        getView().setGiftNowEnabled(enabled);
    }

    @Override
    public void sendGiftCash() {

        // The balance check runs first; a positive gift can pass it only after loading has set
        // cash, so model is set on every path below.
        if (remainingCash.signum() < 0) {
            getView().showToast(R.string.pets_gift_cash_error_not_enough);
            return;
        }

        if (giftCash.signum() <= 0) {
            getView().showToast(R.string.pets_gift_cash_error_amount_empty);
            return;
        }

        // The overlay stays up until an error, a cancelled confirmation, or the view finishing on
        // success.
        getView().showOverlayLoading();

        String amount = giftCash.toString();
        Subscription s = repository.isEligibleRanking(amount)
                .compose(scheduler.<Boolean>composeSchedulers())
                .subscribe(new StubSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e, R.string.error_generic);
                        getView().hideOverlayLoading();
                    }

                    @Override
                    public void onNext(Boolean eligible) {
                        super.onNext(eligible);
                        // When the repository reports the amount ineligible, the view asks for
                        // confirmation, whose answer arrives in sendingCashConfirmed or
                        // sendingCashCanceled; otherwise the send proceeds at once.
                        if (!eligible) {
                            String userName = model.user.displayName();
                            getView().showRankingLoseConfirmation(userName, giftCash);
                        } else {
                            sendingCashConfirmed();
                        }
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public void sendingCashConfirmed() {
        // Sends to the loaded model's user, with the amount as a decimal string.
        String userId = model.user.userId();
        String amount = giftCash.toString();
        Subscription s = repository.sendGiftCash(userId, amount)
                .compose(scheduler.<PetsSendCashResponse>composeSchedulers())
                .subscribe(new StubSubscriber<PetsSendCashResponse>() {
                    // Called only from onNext; the view finishes, so the overlay is not hidden
                    // here.
                    public void notifySuccess() {
                        getView().finishWithSuccess(giftCash);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e, R.string.error_generic);
                        getView().hideOverlayLoading();
                    }

                    @Override
                    public void onNext(PetsSendCashResponse response) {
                        notifySuccess();
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public void sendingCashCanceled() {
        getView().hideOverlayLoading();
    }

    /**
     * A TaggedError with a non-empty message shows that message in a dialog; any other error shows
     * the given string resource as a toast.
     */
    public final void showError(Throwable e, int messageRes) {
        if (e instanceof TaggedError && !TaggedTextUtil.isNullOrEmpty(e.getMessage())) {
            getView().showErrorMessage(e.getMessage());
        } else {
            getView().showToast(messageRes);
        }
    }

    public static class ModelSubscriber extends StubSubscriber<Result<PetsGiftCashModel>> {
        public final PetsGiftCashPresenter presenter;

        public ModelSubscriber(PetsGiftCashPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A loading failure closes the screen after the error is shown.
            presenter.showError(e, R.string.pets_gift_cash_error_loading_pets);
            presenter.getView().finishWithError();
        }

        @Override
        public void onNext(Result<PetsGiftCashModel> result) {
            // A result without data counts as an error only before any model is stored; afterwards
            // it is ignored and the loaded screen stays.
            if (result.hasData()) {
                PetsGiftCashModel data = result.data;
                presenter.model = data;
                Pet pet = data.pet;
                User u = data.user;
                BigDecimal f = data.feeRate;
                presenter.getView().updateScreenTitleWithName(u.displayName());
                presenter.cash = pet.cash();
                presenter.feeRate = f;
                // startingCash runs before giftingCash so the view's shorthand is set before it
                // converts the amount; setGiftCash then computes fee and remainder with the loaded
                // balance and rate.
                presenter.getView().startingCash(presenter.cash);
                presenter.getView().giftingCash(presenter.giftCash);
                presenter.setGiftCash(presenter.giftCash);
                presenter.getView().showContent();
            } else if (presenter.model == null) {
                onError(result.error);
            }
        }
    }
}
