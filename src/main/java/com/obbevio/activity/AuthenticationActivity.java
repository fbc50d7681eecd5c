package com.obbevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.authentication.UserAuthenticator;
import com.obbevio.data.SignupRepo;
import com.obbevio.home.HomeActivity;
import com.obbevio.preferences.global.GlobalLastUserEmailPref;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.util.FragmentState;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * The sign-in screen a logged-out user lands on. It shows LaunchFragment, whose buttons open the
 * sign-in and sign-up activities; when one of them succeeds, home opens and this screen closes.
 */
public class AuthenticationActivity extends TaggedActivity {

    public RegFlowLogger mRegFlowLogger;

    public GlobalLastUserEmailPref mLastUserEmail;

    public UserAuthenticator mUserAuthenticator;

    public IExperimentsService mExperimentsService;

    public AuthenticationManager mAuthenticationManager;

    public SignupRepo mLoginRepo;

    public CleverTapTracker mCleverTapTracker;

    public AuthenticationActivity() {
        super("AuthenticationActivity");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AuthenticationActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Fragment fragment = FragmentState.instantiateFragment(this, LaunchFragment.newInstance(false));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }

    /**
     * Whether the last user's login is kept, so a one-tap login can use it.
     */
    public boolean hasCachedLoginState() {
        return mUserAuthenticator.hasCachedLoginState();
    }

    /**
     * Logs in with the kept login of the last user.
     */
    public void authenticate(boolean oneTap) {
        mUserAuthenticator.authenticate(this, oneTap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in and sign-up screens answer RESULT_OK once a user is logged in.
        if (resultCode == RESULT_OK && mAuthenticationManager.isLoggedIn()) {
            HomeActivity.start(this);
            finish();
        }
    }
}
