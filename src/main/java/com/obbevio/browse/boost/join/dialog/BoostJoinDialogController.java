/*
 * Fills the join view from a stream of Boost values and cancels both subscriptions when the view
 * is destroyed. The fragment creates a StateSubscriber and subscribes it to boostObservable. On an
 * error or the empty boost, the subscriber dismisses the dialog. Otherwise it writes price and
 * duration into the controller's view according to the experiment variant, binds the buy button to
 * that boost and shows content. Each further emission repeats this with the newer boost.
 */
package com.obbevio.browse.boost.join.dialog;

import android.app.Dialog;

import com.obbevio.api.v1.model.Boost;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.browse.boost.join.BoostJoinController;
import com.obbevio.interfaces.ViewLifeCycle;
import com.obbevio.rx.RxUtils;
import com.obbevio.view.loading.UiMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public final class BoostJoinDialogController implements ViewLifeCycle {
    public final Dialog dialog;
    public final BoostJoinController controller;
    public final Observable<Boost> boostObservable;
    public final UiMode.ContentLoading contentState;
    public Subscription subscription;

    public BoostJoinDialogController(Dialog dialog,
            Observable<Boost> boostObservable,
            UiMode.ContentLoading contentState,
            BoostJoinController controller) {
        this.dialog = dialog;
        this.boostObservable = boostObservable;
        this.contentState = contentState;
        this.controller = controller;
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onDestroyView() {
        RxUtils.unsubscribeQuietly(subscription);
        // The purchase subscription belongs to the inner controller, so it is cancelled here as
        // well. It is still null if no purchase was ever started.
        RxUtils.unsubscribeQuietly(controller.subscription);
    }

    public class StateSubscriber extends Subscriber<Boost> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The fragment's loading state has no error view, so this failure appears only as its
            // network-error toast before the dialog closes.
            contentState.showLoadingError();
            dialog.dismiss();
        }

        @Override
        public void onNext(final Boost boost) {
            // Boost.EMPTY means that boosting is disabled.
            if (boost == Boost.EMPTY) {
                contentState.showContentEmpty();
                dialog.dismiss();
                return;
            }
            // Boost price
            if (controller.variant.isOff()) {
                controller.view.setBoostPrice(boost.getGoldPrice());
                controller.view.setDurationInSec(boost.getDuration());
            } else {
                controller.view.setBoostTitle(boost.getGoldPrice());
                // Forcing duration to 24 hours
                if (controller.variant.equals(BrowseBoostProfileVariant.EXTENDED_DURATION)) {
                    controller.view.setDuration(BoostJoinController.ONE_DAY_SECONDS);
                } else {
                    controller.view.setDuration(boost.getDuration());
                }
            }

            // The lambda captures this boost. A later emission replaces the listener with one
            // bound to the newer boost.
            controller.view.setOnBuyClickListener(v -> controller.onBuyClicked(boost, v));
            contentState.showContent();
        }
    }
}
