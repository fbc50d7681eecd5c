package com.obbevio.fragment.tos;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The terms-of-service screen: the view shows its states, the presenter takes its actions and the
 * model asks and answers the server.
 */
public interface TosAcceptMvp {

    /**
     * States the terms screen can show, from loading through decline confirmation, failures and
     * logout.
     */
    interface View extends MvpView {
        void showLoading();

        void showAcceptTos();
        void showFailedToAcceptTerms();

        void showDeclineConfirmation();
        void removeSelf();
        void logout();

        void showFailedToDeleteAccount();
    }

    /**
     * Takes the terms screen's accept, decline and delete-account actions from the view.
     */
    interface Presenter extends MvpPresenter {
        @Override
        void attachView(MvpView view);
        @Override
        void detachView(boolean retainInstance);

        void tosAccept();
        void tosDecline();
        void deleteAccount();
    }

    /**
     * Model side of terms acceptance: check whether acceptance is required, accept, or delete the
     * account.
     */
    interface Model {
        Observable<Boolean> acceptTosRequired();
        Completable acceptTos();
        Completable deleteAccount();
    }
}
