// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; the served releases
// need facebook-core, whose access token this tree stands in for, the app's Facebook app id, which
// the tree lacks, and Facebook's servers):
// a login's access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
