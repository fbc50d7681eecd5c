package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Signs in, or signs up, with the user's Apple account.
 */
public class AppleSignInActivity extends TaggedConnectLoginActivity {

    public AppleSignInActivity() {
        super("AppleSignInActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AppleSignInActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
