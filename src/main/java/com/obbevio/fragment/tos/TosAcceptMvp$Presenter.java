package com.obbevio.fragment.tos;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Takes the terms screen's accept, decline and delete-account actions from the view.
 */
public interface TosAcceptMvp$Presenter extends MvpPresenter {
    @Override
    void attachView(MvpView view);
    @Override
    void detachView(boolean retainInstance);

    void tosAccept();
    void tosDecline();
    void deleteAccount();
}
