/*
 * Connects the Facebook SDK to the server login in its parent class. onCreate first registers a
 * callback with LoginManager through this screen's CallbackManager, then starts the login on a
 * first create only. onActivityResult hands each answer to the CallbackManager, which calls
 * onSuccess, onCancel or onError. onSuccess passes the access token to connectLoginToServer, which
 * sets the result and finishes.
 */
package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obbevio.R;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import java.util.Arrays;

/**
 * Signs in, or signs up, with the user's Facebook account: Facebook's login opens, and the access
 * token it answers goes to the server as the Facebook token; a cancelled or failed login answers
 * RESULT_CANCELED.
 */
public class FacebookLoginActivity extends TaggedConnectLoginActivity {

    public AppsFlyerLogger mAppsFlyerLogger;

    public AdjustLogger mAdjustLogger;

    /**
     * Made with the instance, so it exists before onCreate registers it and before any answer
     * reaches onActivityResult.
     */
    public final CallbackManager mCallbackManager = CallbackManager.Factory.create();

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
        // Registration runs on every create, before the login starts, so no answer arrives without
        // a callback.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Sends the token's string; if the server fails, the user sees the generic error.
                connectLoginToServer(IAuthService.CONNECT_TYPE_FACEBOOK, result.getAccessToken().getToken(),
                        R.string.error_generic);
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                // An error ends the screen like a cancel: RESULT_CANCELED, and no message is shown
                // here.
                onCancel();
            }
        });
        // After a recreation the login's answer comes to the recreated screen.
        if (savedInstanceState == null) {
            // Asks only for the public profile and email read permissions.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, none of the registered callbacks would run.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
