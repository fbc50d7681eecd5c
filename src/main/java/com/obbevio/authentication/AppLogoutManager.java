package com.obbevio.authentication;

import java.util.Set;

/**
 * Tells every part of the app that keeps per-user state that the user logged out.
 */
public class AppLogoutManager {

    /**
     * Clears what one part of the app keeps for the user who logged out.
     */
    public interface LogoutCallback {
        void onLogout();
    }

    private final Set<LogoutCallback> mLogoutCallbacks;

    public AppLogoutManager(Set<LogoutCallback> logoutCallbacks) {
        mLogoutCallbacks = logoutCallbacks;
    }

    public void logout() {
        for (LogoutCallback callback : mLogoutCallbacks) {
            callback.onLogout();
        }
    }
}
