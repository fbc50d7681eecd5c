/*
 * Hosts the live library's FollowingFragment in an ExternalFragmentActivity; start launches it
 * from any activity with no extras, and createFragment returns a new fragment.
 */
package com.obbevio.sns.followers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.followers.FollowingFragment;

/**
 * The live library's favorites of the user, in the logged-in app's frame.
 */
public class SnsFavoritesActivity extends ExternalFragmentActivity {

    public SnsFavoritesActivity() {
        super("SnsFavoritesActivity");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SnsFavoritesActivity.class));
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        // No arguments are set, so the fragment gets no user id or other input from this activity.
        return new FollowingFragment();
    }
}
