package com.obbevio.activity.auth;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.service.interfaces.IAuthService;

/**
 * The screen for reactivating a closed account; the auth service carries the request.
 */
public class ReactivationActivity extends TaggedActivity {

    public IAuthService mAuthService;

    public ReactivationActivity() {
        super("ReactivationActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
