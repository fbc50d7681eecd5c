/*
 * Drives the cash-reward screen. loadRewardsUrl shows loading, subscribes to the model's URL
 * stream on the injected schedulers, and forwards the URL or the error to the view, with at most
 * one load in flight at a time.
 */
package com.obbevio.sns.rewards;

import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class CashRewardPresenter extends MvpRxJavaPresenter<CashRewardMvp.View>
    implements CashRewardMvp.Presenter {

    public final RxScheduler scheduler;
    public Subscription rewardSubscription;

    public final CashRewardMvp.Model model;

    public CashRewardPresenter(CashRewardMvp.Model model, RxScheduler scheduler) {
        this.model = model;
        this.scheduler = scheduler;
    }

    @Override
    public void loadRewardsUrl() {
        // A call made while the previous subscription is still active is ignored, so repeated
        // calls do not stack requests or loading states.
        if (RxUtils.isActive(rewardSubscription)) {
            return;
        }
        getView().showLoading();

        rewardSubscription = model.rewardUrl()
            .compose(scheduler.composeSchedulers())
            .subscribe(new StubSubscriber<String>() {
                @Override
                public void onError(Throwable e) {
                    getView().showFailedToLoadUrl(e);
                }

                @Override
                public void onNext(String url) {
                    getView().showUrl(url);
                }
            });
        // Tracked in the inherited subscriptions collection alongside the presenter's other
        // subscriptions. The field keeps its own reference for the re-entry check above.
        subscriptions.add(rewardSubscription);
    }

}
