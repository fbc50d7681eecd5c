package balancer;

import channel.ChannelHandle;

import java.util.HashMap;

/**
 * Spreads calls over the channels it holds, one per address group.
 */
public abstract class ChannelBalancer {
    public final HashMap channels = new HashMap();
    public final Helper helper;

    protected ChannelBalancer(Helper helper) {
        this.helper = helper;
    }

    public static ExecutorThreadFactory stateRefOf(ChannelHandle handle) {
        return handle.stateRef;
    }

    /**
     * Works out the balancer's state from its channels' states.
     */
    public abstract void updateState();

    /**
     * What the balancer asks of its owner.
     */
    public interface Helper {
        /**
         * Looks the addresses up again.
         */
        void refresh();
    }
}
