/*
 * Wraps three static actions of SnsAnimatedVoteBadgeView as a Runnable, fixing the target view and
 * an action id at construction so the chosen action can be posted and run later on that view.
 */
package io.wondrous.sns.polls.widget;

public final class SnsAnimatedVoteBadgeRunnable implements Runnable {
    public final int actionId;
    public final SnsAnimatedVoteBadgeView view;

    public SnsAnimatedVoteBadgeRunnable(SnsAnimatedVoteBadgeView snsAnimatedVoteBadgeView, int actionId) {
        this.actionId = actionId;
        this.view = snsAnimatedVoteBadgeView;
    }

    // Runs the badge view action selected by actionId.
    @Override
    public final void run() {
        int actionId = this.actionId;
        SnsAnimatedVoteBadgeView snsAnimatedVoteBadgeView = this.view;
        // Only ids 0 and 1 have their own cases; every other id, not just 2, runs the follow-up
        // action.
        switch (actionId) {
            case 0:
                SnsAnimatedVoteBadgeView.runInitAction(snsAnimatedVoteBadgeView);
                return;
            case 1:
                SnsAnimatedVoteBadgeView.runAnimatedVoteAction(snsAnimatedVoteBadgeView);
                return;
            default:
                SnsAnimatedVoteBadgeView.runAnimatedVoteFollowUpAction(snsAnimatedVoteBadgeView);
                return;
        }
    }
}
