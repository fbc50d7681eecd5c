package com.obbevio.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.util.FragmentState;

/**
 * A user's profile on a screen of its own, as the profile.html and photo_view.html routes open it:
 * the user comes under profile_arg_user_id (none means the user's own profile), the page under
 * profile_route.
 */
public class ProfileActivity extends ExternalFragmentActivity {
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
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String userId = args.getString(EXTRA_USER_ID);
        // Another user's profile opens in tabs; the user's own opens the simple profile.
        Class<?> fragmentClass = !TextUtils.isEmpty(userId) && !TextUtils.equals(userId, getPrimaryUserId())
                ? ProfileMainFragment.class : ProfilePrimarySimpleFragment.class;
        Fragment fragment = FragmentState.instantiateFragment(this,
                FragmentState.buildFragmentArgs(fragmentClass, args));
        return fragment;
    }
}
