package com.obbevio.fragment.tos;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * States the terms screen can show, from loading through decline confirmation, failures and
 * logout.
 */
public interface TosAcceptMvp$View extends MvpView {
    void showLoading();

    void showAcceptTos();
    void showFailedToAcceptTerms();

    void showDeclineConfirmation();
    void removeSelf();
    void logout();

    void showFailedToDeleteAccount();
}
