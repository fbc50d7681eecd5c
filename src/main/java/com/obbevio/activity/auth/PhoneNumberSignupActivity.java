package com.obbevio.activity.auth;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.preferences.SharedPreferencesFactory;

/**
 * Signs up with a phone number through the sign-up form.
 */
public class PhoneNumberSignupActivity extends SignupFormActivity {

    public SharedPreferencesFactory mSharedPreferencesFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills this screen's own fields; the form's onCreate then injects its part again.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
