// Stand-in for the Tapjoy SDK's bridge between an ad unit's web view and the app. No ad web view
// is ever shown here, so a callback has no page to reach and is dropped.
package com.tapjoy;

public class TJAdUnitJSBridge {
    public void invokeJSCallback(String callbackId, Object... args) {
    }
}
