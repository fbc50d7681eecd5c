package com.obbevio.sns.rewards;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import rx.Observable;

/**
 * The cash rewards screen: the view shows the cash-out page, the presenter loads its URL, the model
 * fetches it.
 */
public interface CashRewardMvp {
    interface View extends MvpView {
        void showLoading();

        void showUrl(String url);

        void showFailedToLoadUrl(Throwable e);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadRewardsUrl();
    }

    interface Model {
        Observable<String> rewardUrl();
    }
}
