// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; this is its database-reset callback.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
