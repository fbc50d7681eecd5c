package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.sinch.SinchViewModel;

/**
 * Signs in, or signs up, with the user's phone number, checked by Sinch.
 */
public class SinchActivity extends TaggedConnectLoginActivity {

    public DaggerViewModelFactory<SinchViewModel> daggerViewModelFactory;

    public SinchActivity() {
        super("SinchActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SinchActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
