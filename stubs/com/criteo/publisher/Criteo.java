// Stand-in for the Criteo Publisher SDK's Criteo (com.criteo.publisher), which no reachable
// registry serves: initializing reaches no server and keeps the consent the app passes; no
// Criteo bid ever comes back, so a bid request leaves the given keyword map as it is.
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

public final class Criteo {
    private static Criteo instance;

    private String mopubConsent;

    private Criteo() {
    }

    public static Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Criteo is not initialized");
        }
        return instance;
    }

    public void setMopubConsent(String consent) {
        mopubConsent = consent;
    }

    public void setBidsForAdUnit(Object bidRequest, AdUnit adUnit) {
    }

    public static final class Builder {
        private final Application application;
        private final String criteoPublisherId;

        public Builder(Application application, String criteoPublisherId) {
            this.application = application;
            this.criteoPublisherId = criteoPublisherId;
        }

        public Criteo init() throws CriteoInitException {
            if (application == null || criteoPublisherId == null || criteoPublisherId.isEmpty()) {
                throw new CriteoInitException("Criteo needs an application and a publisher id");
            }
            if (instance == null) {
                instance = new Criteo();
            }
            return instance;
        }
    }
}
