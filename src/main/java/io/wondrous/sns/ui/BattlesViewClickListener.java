/*
 * One click listener class serves many BattlesView buttons: action picks which static forward
 * method gets the click, together with the clicked view. Codes 0 to 11 cover the left and right
 * profile, challenges, gift, follow and subscribe buttons, plus close and the right challenger
 * toggle. Every other value, including negative ones, reaches the left challenger toggle.
 */
package io.wondrous.sns.ui;

import android.view.View;

public final class BattlesViewClickListener implements View.OnClickListener {

    public final int action;

    public final BattlesView view;

    public BattlesViewClickListener(BattlesView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // The numbers are not grouped by side (0 is the left profile, 1 the right challenges, 2
        // the right profile), so the table here is the only record of which code means which
        // button.
        switch (this.action) {
            case 0:
                BattlesView.forwardLeftProfileClick(this.view, clicked);
                return;
            case 1:
                BattlesView.forwardRightChallengesClick(this.view, clicked);
                return;
            case 2:
                BattlesView.forwardRightProfileClick(this.view, clicked);
                return;
            case 3:
                BattlesView.forwardLeftGiftClick(this.view, clicked);
                return;
            case 4:
                BattlesView.forwardRightGiftClick(this.view, clicked);
                return;
            case 5:
                BattlesView.forwardCloseClick(this.view, clicked);
                return;
            case 6:
                BattlesView.forwardLeftFollowClick(this.view, clicked);
                return;
            case 7:
                BattlesView.forwardLeftSubscribeClick(this.view, clicked);
                return;
            case 8:
                BattlesView.forwardRightFollowClick(this.view, clicked);
                return;
            case 9:
                BattlesView.forwardRightSubscribeClick(this.view, clicked);
                return;
            case 10:
                BattlesView.forwardLeftChallengesClick(this.view, clicked);
                return;
            case 11:
                BattlesView.forwardRightChallengerToggle(this.view, clicked);
                return;
            // Any unmatched code lands on the left challenger toggle instead of failing, so a
            // wrongly numbered action still produces a click.
            default:
                BattlesView.forwardLeftChallengerToggle(this.view, clicked);
                return;
        }
    }
}
