// Stand-in for the Nearby status callback (play-services-nearby, not served on Maven Central).
package com.google.android.gms.nearby.messages;

public abstract class StatusCallback {

    public void onPermissionChanged(boolean permissionGranted) {
    }
}
