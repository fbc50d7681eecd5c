package com.fyber;

import android.app.Activity;

/**
 * Stand-in for the Fyber SDK's entry point (offer wall and rewarded video). Starting it records
 * the ids it was given; no Fyber service is reached.
 */
public final class Fyber {

    public final String appId;
    public final Activity activity;
    public String userId;
    public String securityToken;
    public boolean started;

    private Fyber(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    /** Begins the setup for the given app id. */
    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId, activity);
    }

    /** Sets the user id; once started, the ids stay as they are. */
    public Fyber withUserId(String userId) {
        if (!started) {
            this.userId = userId;
        }
        return this;
    }

    /** Sets the security token; once started, the ids stay as they are. */
    public Fyber withSecurityToken(String securityToken) {
        if (!started) {
            this.securityToken = securityToken;
        }
        return this;
    }

    /** Starts the SDK. */
    public Fyber start() {
        started = true;
        return this;
    }
}
