/*
 * Animation-queue listener for a BattlesView. Action 0 forwards the end of the queue to the left
 * side, and any other action forwards it to the right side.
 */
package io.wondrous.sns.ui;

import io.wondrous.sns.ui.views.lottie.LottieAnimationListener;

public final class BattlesViewLottieListener implements LottieAnimationListener {

    public final int action;

    public final BattlesView view;

    @Override
    public final void onAnimationQueueEnd() {

            switch (this.action) {

                case 0:
                    BattlesView.forwardLeftAnimationQueueEnd(this.view);
                    return;

                // Any action other than 0 reaches the right side, not only 1.
                default:
                    BattlesView.forwardRightAnimationQueueEnd(this.view);
                    return;
            }

    }

    public BattlesViewLottieListener(BattlesView view, int action) {
        this.action = action;
        this.view = view;
    }
}
