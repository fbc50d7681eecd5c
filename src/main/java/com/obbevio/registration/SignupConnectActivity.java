/*
 * Holds the connect step's auth service, registration flow logger, global preferences and
 * authentication manager, which the activity-local component fills in onCreate.
 */
package com.obbevio.registration;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * The sign-up step that connects an outside account; it holds what the component injects.
 */
public class SignupConnectActivity extends TaggedActivity {

    public IAuthService mAuthService;

    public RegFlowLogger mRegFlowLogger;

    public GlobalPreferences mGlobalPreferences;

    public AuthenticationManager mAuthenticationManager;

    public SignupConnectActivity() {
        super("SignupConnectActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so all four fields are already set when base setup
        // runs; unlike the profile photo screen, no signed-in check is needed.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
