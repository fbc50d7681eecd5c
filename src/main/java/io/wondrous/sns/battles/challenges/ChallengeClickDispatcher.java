package io.wondrous.sns.battles.challenges;

import android.view.View;

/**
 * Hands a click on a challenger row to the {@link ChallengeListener}. The adapter makes it with
 * kind 3, the row itself; it has no other kind.
 */
public final class ChallengeClickDispatcher implements View.OnClickListener {
    public final ChallengeListener listener;
    public final int kind;

    public ChallengeClickDispatcher(ChallengeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onChallengeClicked(view);
    }
}
