package com.obbevio.activity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application-wide tracker of the app's screens, injected into each logged-in activity.
 */
@Singleton
public class ActivityTracker {

    @Inject
    public ActivityTracker() {
    }
}
