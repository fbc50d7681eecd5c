/*
 * Routes clicks on a suggested-user feed row to the view holder's static handlers: index 0 handles
 * the item click, and every other index handles follow.
 */
package io.wondrous.sns.feed2;

import android.view.View;

public final class SuggestedUserClickListener implements View.OnClickListener {
    private final int caseIndex;
    private final SuggestedUserLiveFeedViewHolder holder;

    public SuggestedUserClickListener(SuggestedUserLiveFeedViewHolder suggestedUserLiveFeedViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = suggestedUserLiveFeedViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SuggestedUserLiveFeedViewHolder.onItemClicked(this.holder, view);
                return;
            // The default catches every non-zero index, so a listener created with a wrong index
            // acts as the follow button.
            default:
                SuggestedUserLiveFeedViewHolder.onFollowClicked(this.holder, view);
                return;
        }
    }
}
