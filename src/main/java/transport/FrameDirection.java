package transport;

/**
 * Whether a logged frame came in or went out.
 */
public enum FrameDirection {
    INBOUND,
    OUTBOUND
}
