package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;

/**
 * The screen a password reset link opens (the launch screen redirects to it); the link comes as
 * the intent's data.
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
