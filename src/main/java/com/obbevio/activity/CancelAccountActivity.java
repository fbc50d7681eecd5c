package com.obbevio.activity;

import android.os.Bundle;

import com.obbevio.service.interfaces.ISettingsService;

/**
 * The logged-in user's screen for closing the account; the settings service carries the request.
 */
public class CancelAccountActivity extends TaggedAuthActivity {

    public ISettingsService mSettingsService;

    public CancelAccountActivity() {
        super("CancelAccountActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
