/*
 * Holds the countdown view, the feature to call back when a countdown ends, and the single live
 * countdown subscription, which BrowseBoostController replaces on each status update. Both
 * hideCountDown and onDestroyView cancel that subscription; only hideCountDown also hides the
 * view.
 */
package com.obbevio.browse.boost.countdown;

import com.obbevio.browse.boost.browse.BrowseBoostFeature;
import com.obbevio.interfaces.ViewLifeCycle;
import com.obbevio.rx.RxUtils;

import rx.Subscription;

public class BoostCountDownController implements ViewLifeCycle {

    /**
     * BoostCountDownSubscriber calls updateStatus on this feature when a countdown completes or
     * fails.
     */
    public final BrowseBoostFeature feature;
    public final BoostCountDownView countDownView;

    public Subscription updateSubscription;

    public BoostCountDownController(BrowseBoostFeature browseBoostFeature, BoostCountDownView boostCountDownView) {
        this.feature = browseBoostFeature;
        this.countDownView = boostCountDownView;
    }

    public void hideCountDown() {
        RxUtils.unsubscribeQuietly(updateSubscription);
        countDownView.show(false);
    }

    @Override
    public void onDestroyView() {
        RxUtils.unsubscribeQuietly(updateSubscription);
    }

    @Override
    public void onCreateView() {

    }
}
