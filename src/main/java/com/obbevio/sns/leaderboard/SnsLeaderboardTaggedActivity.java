/*
 * Hosts the live library's leaderboards in an ExternalFragmentActivity; createFragment takes the
 * fragment from LeaderboardMainFragment.newInstance and passes it nothing from the intent.
 */
package com.obbevio.sns.leaderboard;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;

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

    @Override
    protected Fragment createFragment() {
        return LeaderboardMainFragment.newInstance();
    }
}
