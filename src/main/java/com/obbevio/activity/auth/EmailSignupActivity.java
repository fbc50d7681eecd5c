package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;

/**
 * Signs up with an email address through the sign-up form.
 */
public class EmailSignupActivity extends SignupFormActivity {

    public SharedPreferencesFactory mSharedPreferencesFactory;

    public AppsFlyerLogger mAppsFlyerLogger;

    public AdjustLogger mAdjustLogger;

    public CleverTapTracker mCleverTapTracker;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EmailSignupActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills this screen's own fields; the form's onCreate then injects its part again.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
