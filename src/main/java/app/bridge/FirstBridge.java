/*
 * Exposes a shared BridgeState instance through a static field that is created when the class
 * loads.
 */
package app.bridge;

public final class FirstBridge extends BridgeState {
    public static final FirstBridge instance = new FirstBridge();
}
