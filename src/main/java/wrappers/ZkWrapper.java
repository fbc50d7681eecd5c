package wrappers;

/**
 * The app's single wrapper, made from a {@link ZkConfig}.
 */
public interface ZkWrapper {
}
