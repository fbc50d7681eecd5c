package com.obbevio.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.util.FragmentState;

/**
 * A user's profile on a screen of its own, as the profile.html and photo_view.html routes open it:
 * the user comes under profile_arg_user_id (none means the user's own profile), the page under
 * profile_route.
 */
public class ProfileActivity extends TaggedAuthActivity {
    public static final String EXTRA_USER_ID = "profile_arg_user_id";

    public ProfileActivity() {
        super("ProfileActivity");
    }

    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.screen_content);
        setContentView(content);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            String userId = args.getString(EXTRA_USER_ID);
            // Another user's profile opens in tabs; the user's own opens the simple profile.
            Class<?> fragmentClass = !TextUtils.isEmpty(userId) && !TextUtils.equals(userId, getPrimaryUserId())
                    ? ProfileMainFragment.class : ProfilePrimarySimpleFragment.class;
            Fragment fragment = FragmentState.instantiateFragment(this,
                    FragmentState.buildFragmentArgs(fragmentClass, args));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }
}
