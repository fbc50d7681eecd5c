/*
 * Hosts the leaderboards screen. It adds a LeaderboardMainFragment to the content area on first
 * creation, and it treats the action bar's home button as a back press.
 */
package io.wondrous.sns.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.meetme.util.android.FragmentBuilder;

import io.wondrous.sns.fragment.SnsActivity;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;

public class LeaderboardsActivity extends SnsActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, LeaderboardsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs on a fresh start, because after a restore the fragment manager brings the
        // earlier fragment back and adding one again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentBuilder.forContext((Context) this)
                    .forActivity(this)
                    .fragment(LeaderboardMainFragment.newInstance())
                    .add(android.R.id.content);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Home is handled like Back, not like parent navigation, and returning true marks the item
        // as consumed.
        super.onBackPressed();
        return true;
    }
}
