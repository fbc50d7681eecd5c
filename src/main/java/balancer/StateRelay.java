package balancer;

import channel.SimpleDialogFragment;

/**
 * Passes state updates on unless suppressed, keeping the latest one.
 */
public final class StateRelay {
    public SimpleDialogFragment lastState;
    public boolean suppressed;
}
