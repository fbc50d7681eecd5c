package channel;

import balancer.ExecutorThreadFactory;

/**
 * One channel to an address group. Its latest state is kept in stateRef.
 */
public abstract class ChannelHandle {
    public final ExecutorThreadFactory stateRef;

    protected ChannelHandle(ExecutorThreadFactory stateRef) {
        this.stateRef = stateRef;
    }

    public abstract AddressGroup addressGroup();

    /**
     * Asks the channel to connect again.
     */
    public abstract void reconnect();
}
