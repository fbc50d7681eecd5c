// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, served only by Google's
// own repository): the sign-in screen. No Google account can be had here, so it answers at once
// that the sign-in was cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
