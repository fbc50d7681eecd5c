/*
 * On a token refresh, injects the current user's component and asks GcmManager to start
 * registration when no valid ID is stored; without a user component nothing happens.
 */
package com.obbevio.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.user.UserComponent;

import javax.inject.Inject;

public class GcmInstanceIDListenerService extends FirebaseInstanceIdService {

    @Inject public GcmManager mGcmManager;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        UserComponent userComponent = Dagger2.fromContext(this).currentUserComponent();

        if (userComponent != null) {
            userComponent.inject(this);
            mGcmManager.registerIfNeeded();
        }
    }
}
