// Stand-in for Tapjoy's TJConnectListener (com.tapjoy), an SDK no registry serves: told how a
// Tapjoy.connect call ended.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
