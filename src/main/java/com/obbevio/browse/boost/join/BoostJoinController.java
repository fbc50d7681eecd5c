/*
 * Drives a single boost purchase from the join view. A buy click logs an analytics tag and calls
 * purchaseBoost. purchaseBoost shows the loading state, subscribes to the factory's buy request on
 * the schedulers RxUtils applies, and reports the outcome to the OnBoostPurchase callback. The
 * content state comes from the view at construction and is shown again when the request completes
 * or fails. Only one purchase subscription is held: a new purchase or onDestroyView unsubscribes
 * the previous one.
 */
package com.obbevio.browse.boost.join;

import android.view.View;

import com.obbevio.api.v1.model.Boost;
import com.obbevio.api.v1.model.error.BoostBuyException;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.interfaces.ViewLifeCycle;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.rx.RxUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.view.loading.UiMode;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public final class BoostJoinController implements ViewLifeCycle {
    /**
     * Equals 86400 seconds. The dialog controller uses it to show a fixed 24-hour duration for the
     * extended-duration variant.
     */
    public static final long ONE_DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);

    /**
     * This field is not final, and BoostJoinDialogController reads it to choose how price and
     * duration are displayed.
     */
    public BrowseBoostProfileVariant variant;
    public final BoostJoinView view;

    public final BoostBuyFactory boostBuyFactory;
    public final OnBoostPurchase onBoostPurchase;
    public final AnalyticsManager analyticsManager;
    public final UiMode.ContentLoading contentState;
    /**
     * Public so that BoostJoinDialogController can also unsubscribe it when its view is destroyed.
     * It stays null until the first purchase starts.
     */
    public Subscription subscription;

    public BoostJoinController(BoostJoinView view,
            BoostBuyFactory boostBuyFactory,
            OnBoostPurchase onBoostPurchase,
            AnalyticsManager analyticsManager,
            BrowseBoostProfileVariant variant) {
        this.variant = variant;
        this.view = view;
        this.boostBuyFactory = boostBuyFactory;
        this.onBoostPurchase = onBoostPurchase;
        this.analyticsManager = analyticsManager;
        contentState = view.getSubmitViewState();
        contentState.showContent();
    }

    public void purchaseBoost(final long id, final long duration, final long price) {
        // Dropping any purchase still in flight before starting another means repeated clicks
        // leave only the latest request able to call back.
        RxUtils.unsubscribeQuietly(subscription);
        contentState.showLoading();
        subscription = RxUtils.applySchedulers(boostBuyFactory.buyBoost(id, price))
                .subscribe(new Subscriber<BuyResponse>() {
                    @Override
                    public void onCompleted() {
                        contentState.showContent();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof TaggedError) {
                            // Tagged API errors are wrapped with this boost's duration and price,
                            // so the purchase callback can pass them on to the store. Any other
                            // throwable goes through unchanged.
                            throwable = new BoostBuyException(((TaggedError) throwable), duration, price);
                        }
                        onBoostPurchase.error(throwable);
                        contentState.showContent();
                    }

                    @Override
                    public void onNext(BuyResponse boostBuyResponse) {
                        // The content state is not restored here. The fragment's success callback
                        // dismisses the dialog, and onCompleted then shows content.
                        onBoostPurchase.success(boostBuyResponse);
                    }
                });
    }

    public void onBuyClicked(final Boost boost, View buyView) {
        analyticsManager.logTaggedClick("browse.boost_join.buy");
        purchaseBoost(boost.getId(), boost.getDuration(), boost.getGoldPrice());
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onDestroyView() {
        RxUtils.unsubscribeQuietly(subscription);
    }
}
