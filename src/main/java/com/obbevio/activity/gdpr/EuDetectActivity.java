package com.obbevio.activity.gdpr;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obbevio.data.SignupRepo;
import com.obbevio.di.helper.ActivityComponentHelper;

/**
 * Finds out whether the device is in the EU zone. Unlike the app's other screens it is no
 * TaggedActivity: its injection fills only the sign-up repository it asks.
 */
public class EuDetectActivity extends AppCompatActivity {

    public SignupRepo mLoginRepo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        new ActivityComponentHelper(this).activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
