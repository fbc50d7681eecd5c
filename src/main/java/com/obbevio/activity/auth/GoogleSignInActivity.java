package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.obbevio.R;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

/**
 * Signs in, or signs up, with the user's Google account; mGoogleClientId names this app to Google.
 * Google's sign-in opens, asking for an id token for that client, and the token of the account it
 * answers goes to the server; a cancelled or failed sign-in answers RESULT_CANCELED.
 */
public class GoogleSignInActivity extends TaggedConnectLoginActivity {

    public AppsFlyerLogger mAppsFlyerLogger;

    public AdjustLogger mAdjustLogger;

    public String mGoogleClientId;

    /** The request code of Google's sign-in screen. */
    public static final int RC_SIGN_IN = 9001;

    public GoogleSignInActivity() {
        super("GoogleSignInActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GoogleSignInActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // After a recreation the sign-in's answer comes to the recreated screen.
        if (savedInstanceState == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(mGoogleClientId)
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        Task<GoogleSignInAccount> signIn = GoogleSignIn.getSignedInAccountFromIntent(data);
        String token = signIn.isSuccessful() ? signIn.getResult().getIdToken() : null;
        if (TextUtils.isEmpty(token)) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            connectLoginToServer(IAuthService.CONNECT_TYPE_GOOGLE, token, R.string.error_generic);
        }
    }
}
