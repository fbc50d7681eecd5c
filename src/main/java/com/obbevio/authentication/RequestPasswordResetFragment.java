package com.obbevio.authentication;

import android.os.Bundle;

import com.obbevio.fragment.TaggedFragment;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.service.interfaces.IAuthService;

/**
 * The request for a password reset email; it holds the auth service and preferences the component
 * injects.
 */
public class RequestPasswordResetFragment extends TaggedFragment {

    public IAuthService mAuthService;

    public GlobalPreferences mGlobalPreferences;

    public RequestPasswordResetFragment() {
        super("RequestPasswordResetFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
