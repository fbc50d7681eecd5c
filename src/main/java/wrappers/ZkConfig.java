package wrappers;

/**
 * Settings a {@link ZkWrapper} is built with.
 */
public interface ZkConfig {
}
