/*
 * Sends a click to one of two static SnsBingoFragment handlers by action code: 0 goes to
 * onChallengesClick and any other value to onInfoClick, each receiving the fragment and the
 * clicked view.
 */
package sns.bingo;

import android.view.View;

public final class BingoClickListener implements View.OnClickListener {
    private final SnsBingoFragment fragment;
    private final int action;

    public BingoClickListener(SnsBingoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> SnsBingoFragment.onChallengesClick(fragment, v);
            default -> SnsBingoFragment.onInfoClick(fragment, v);
        }
    }
}
