/*
 * Exposes a shared BaseBridge instance through a static field that is created when the class
 * loads.
 */
package app.bridge;

public final class PrimaryBridge extends BaseBridge {
    public static final PrimaryBridge instance = new PrimaryBridge();
}
