// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, served only by Google's
// own repository): the client for the options given, and the account that the sign-in screen's
// answer holds. The account and options classes are play-services-base's own.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account the sign-in screen answered ("googleSignInAccount"), or its failure: the status
     * it answered ("googleSignInStatus"), else cancelled.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInAccount account = data != null ? data.getParcelableExtra("googleSignInAccount") : null;
        if (account != null) {
            return Tasks.forResult(account);
        }
        Status status = data != null ? data.getParcelableExtra("googleSignInStatus") : null;
        return Tasks.forException(new ApiException(status != null ? status : Status.RESULT_CANCELED));
    }
}
