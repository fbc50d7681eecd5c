package com.obbevio.activity.auth;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;

/**
 * Completes a sign-up that a connected account began, through the sign-up form.
 */
public class SignupFollowupActivity extends SignupFormActivity {

    public AppsFlyerLogger mAppsFlyerLogger;

    public AdjustLogger mAdjustLogger;

    public CleverTapTracker mCleverTapTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills this screen's own fields; the form's onCreate then injects its part again.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
