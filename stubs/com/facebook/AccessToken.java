// Stand-in for the Facebook SDK's access token (com.facebook.android:facebook-core; the served
// versions need the old support libraries): Facebook sign-in can't be had, so no one is ever
// signed in and there is no current token.
package com.facebook;

import java.util.Collections;
import java.util.Set;

public final class AccessToken {
    private final Set<String> permissions;

    private AccessToken(Set<String> permissions) {
        this.permissions = Collections.unmodifiableSet(permissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
