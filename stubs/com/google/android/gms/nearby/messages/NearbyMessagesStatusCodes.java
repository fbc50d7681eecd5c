// Stand-in for the Nearby messages status codes (play-services-nearby, not served on Maven
// Central): the codes the app tells apart.
package com.google.android.gms.nearby.messages;

public final class NearbyMessagesStatusCodes {
    public static final int APP_NOT_OPTED_IN = 2802;
    public static final int APP_QUOTA_LIMIT_REACHED = 2804;

    private NearbyMessagesStatusCodes() {
    }
}
