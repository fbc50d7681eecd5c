// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; the served releases
// need facebook-core, whose access token this tree stands in for, the app's Facebook app id, which
// the tree lacks, and Facebook's servers):
// a failed login.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
