package com.obbevio.settings;

import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.service.interfaces.ISettingsService;

/**
 * The logged-in user's screen for changing the password; the settings service carries the request.
 */
public class ChangePasswordActivity extends TaggedAuthActivity {

    public ISettingsService mSettingsService;

    public ChangePasswordActivity() {
        super("ChangePasswordActivity");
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
