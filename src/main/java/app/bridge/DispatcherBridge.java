/*
 * Wraps a Dispatcher in a BridgeState subclass and keeps it in a final public field.
 */
package app.bridge;

import app.dispatch.Dispatcher;

public final class DispatcherBridge extends BridgeState {
    public final Dispatcher dispatcher;

    public DispatcherBridge(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
