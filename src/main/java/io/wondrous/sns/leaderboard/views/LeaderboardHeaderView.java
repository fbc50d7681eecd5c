/*
 * Header variant of the leaderboard item view: it adds no behaviour and only supplies its own
 * layout, which the base class inflates and reads its views from during construction.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.util.AttributeSet;

import io.wondrous.sns.core.R;

public class LeaderboardHeaderView extends LeaderboardItem {

    public LeaderboardHeaderView(Context context) {
        super(context);
    }

    public LeaderboardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaderboardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_header;
    }
}
