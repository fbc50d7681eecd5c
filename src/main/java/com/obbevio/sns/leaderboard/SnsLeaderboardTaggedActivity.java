package com.obbevio.sns.leaderboard;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * The live library's leaderboards, in the logged-in app's frame.
 */
public class SnsLeaderboardTaggedActivity extends ExternalFragmentActivity {

    public SnsLeaderboardTaggedActivity() {
        super("SnsLeaderboardTaggedActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }
}
