/*
 * Drives the countdown view from the model's strings: each value shows the view and sets its text.
 * Completion and error are handled the same way: the countdown is hidden and the feature re-checks
 * its status, which either starts a new countdown or enables the boost card.
 */
package com.obbevio.browse.boost.countdown;

import rx.Subscriber;

public class BoostCountDownSubscriber extends Subscriber<String> {
            public final BoostCountDownController controller;

            public BoostCountDownSubscriber(BoostCountDownController controller) {
                this.controller = controller;
            }

            @Override
            public void onCompleted() {
                controller.hideCountDown();
                controller.feature.updateStatus();
            }

            @Override
            public void onError(Throwable e) {
                controller.hideCountDown();
                controller.feature.updateStatus();
            }

            @Override
            public void onNext(String s) {
                controller.countDownView.show(true);
                controller.countDownView.setText(s);
            }
        }
