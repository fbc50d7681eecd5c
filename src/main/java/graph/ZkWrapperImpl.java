package graph;

import wrappers.ZkConfig;
import wrappers.ZkWrapper;

/**
 * Keeps the config it is built with.
 */
public final class ZkWrapperImpl implements ZkWrapper {
    public final ZkConfig config;

    public ZkWrapperImpl(ZkConfig config) {
        this.config = config;
    }
}
