package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.authentication.RequestPasswordResetFragment;

/**
 * The password reset screen: the login screen opens it, and a password reset link (the launch
 * screen redirects to it; the link comes as the intent's data). It shows the request for a reset
 * email.
 */
public class ResetPasswordActivity extends TaggedActivity {

    public ResetPasswordActivity() {
        super("ResetPasswordActivity");
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, new RequestPasswordResetFragment())
                    .commit();
        }
    }

    /**
     * Takes the reset link; build() opens the screen with it.
     */
    public static class Builder {
        public final Activity activity;
        @Nullable public Uri uri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void build() {
            activity.startActivity(new Intent(activity, ResetPasswordActivity.class).setData(uri));
        }
    }
}
