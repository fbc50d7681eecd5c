/*
 * Opens the blocked-users screen. The static createIntent and start methods launch this activity.
 * On create it injects its dependencies when a user is logged in and lets the base activity set
 * up. It then places a BlockedUsersFragment in the screen_content container and shows the up
 * button.
 */
package com.obbevio.settings.privacy.blocked;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.util.FragmentBuilder;

public class BlockedUsersActivity extends TaggedAuthActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, BlockedUsersActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public BlockedUsersActivity() {
        super("BlockedUsersActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that members are set when the base class starts,
        // and it is skipped entirely when no user is logged in.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        // When shouldReturn reports true, setup stops here: no fragment is added and the up button
        // is not enabled.
        if (shouldReturn()) return;

        FragmentBuilder builder = new FragmentBuilder(this);
        builder.context = this;
        builder.fragmentManager = getSupportFragmentManager();
        builder.fragment = new BlockedUsersFragment();
        builder.showFragment(R.id.screen_content);

        setDisplayHomeAsUpEnabled(true);
    }
}
