/*
 * Declares the contract of the gift cash screen: a view that shows loading states, the starting
 * and gifted cash, the fee, the ending cash, a ranking-loss confirmation, messages and the finish,
 * and a presenter that takes the gift amount, sends it and hears a confirmation or a cancel.
 */
package com.obbevio.pets.cash.gift;

import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Gifting pet cash: the view shows the amounts and confirmations, the presenter works out the fee
 * and sends the gift.
 */
public interface PetsGiftCashMvp {

    interface View extends MvpView {
        void showLoading();

        void showContent();

        void showOverlayLoading();

        void hideOverlayLoading();

        void updateScreenTitleWithName(String userDisplayName);

        void startingCash(BigInteger cash);

        void giftingCash(BigInteger giftCash);

        /**
         * The fee and ending cash are BigDecimal while the cash inputs are BigInteger, so these
         * two can carry fractions.
         */
        void convenienceFee(BigDecimal value);

        void endingCash(BigDecimal remainingCash);

        void setGiftNowEnabled(boolean enabled);

        void showRankingLoseConfirmation(String userName, BigInteger giftCash);

        void showToast(@StringRes int resId);

        void showErrorMessage(String message);

        void finishWithError();

        void finishWithSuccess(BigInteger cash);
    }

    interface Presenter extends MvpPresenter<View> {
        void setGiftCash(BigInteger giftCash);

        void sendGiftCash();

        void sendingCashConfirmed();

        void sendingCashCanceled();
    }
}
