package com.obbevio.authentication;

import android.app.Activity;
import android.text.TextUtils;

import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.home.HomeActivity;

/**
 * Logs in the last user with the login kept on the device (one-tap login of the launch screen).
 */
public class UserAuthenticator {
    public final AuthenticationManager authenticationManager;

    public UserAuthenticator(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    /**
     * Whether the last user's name and password are kept.
     */
    public boolean hasCachedLoginState() {
        return !TextUtils.isEmpty(authenticationManager.getUsername())
                && !TextUtils.isEmpty(authenticationManager.getPassword());
    }

    /**
     * A one-tap login with a kept session opens home at once and closes the activity; otherwise the
     * login screen opens, answering the activity as LaunchFragment's login button does (370).
     */
    public void authenticate(Activity activity, boolean oneTap) {
        if (oneTap && authenticationManager.isLoggedIn()) {
            HomeActivity.start(activity);
            activity.finish();
        } else {
            LoginActivity.startForResult(activity, 370);
        }
    }
}
