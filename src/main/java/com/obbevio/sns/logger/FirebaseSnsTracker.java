/*
 * Forwards the live library's tracked events to Firebase Analytics: track logs each event under
 * the name from getEventName and passes the bundle unchanged as its parameters.
 */
package com.obbevio.sns.logger;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

/**
 * Sends each tracked event to Firebase analytics under its event name.
 */
public class FirebaseSnsTracker extends SnsTracker {

    public final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public FirebaseSnsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle bundle) {
        firebaseAnalytics.logEvent(event.getEventName(), bundle);
    }
}
