/*
 * Handles clicks on a challenger row's accept and reject buttons, holding the adapter and that
 * row's view holder.
 */
package io.wondrous.sns.battles.challenges;

import android.view.View;

import io.wondrous.sns.data.model.battles.BattleChallengerProfile;

public final class ChallengerClickListener implements android.view.View.OnClickListener {
    // 0 accepts the challenger, anything else rejects it
    public final int type;
    public final BattlesChallengesAdapter adapter;
    public final BattlesChallengesViewHolder holder;

    public ChallengerClickListener(BattlesChallengesAdapter battlesChallengesAdapter, BattlesChallengesViewHolder battlesChallengesViewHolder, int i) {
        this.type = i;
        this.adapter = battlesChallengesAdapter;
        this.holder = battlesChallengesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read from the holder at click time, so it reflects any moves since the
        // row was bound. Accept passes the whole profile at that position, while reject passes
        // only the position index; both go through the adapter's current challengeListener.
        int i = this.type;
        BattlesChallengesViewHolder battlesChallengesViewHolder = this.holder;
        BattlesChallengesAdapter battlesChallengesAdapter = this.adapter;
        switch (i) {
            case 0:
                battlesChallengesAdapter.challengeListener.onChallengerAccepted((BattleChallengerProfile) battlesChallengesAdapter.getItem(battlesChallengesViewHolder.getAdapterPosition()));
                return;
            default:
                battlesChallengesAdapter.challengeListener.onChallengerRejected(battlesChallengesViewHolder.getAdapterPosition());
                return;
        }
    }
}
