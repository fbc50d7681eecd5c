package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

/**
 * Signs in, or signs up, with the user's Facebook account.
 */
public class FacebookLoginActivity extends TaggedConnectLoginActivity {

    public AppsFlyerLogger mAppsFlyerLogger;

    public AdjustLogger mAdjustLogger;

    public FacebookLoginActivity() {
        super("FacebookLoginActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FacebookLoginActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
