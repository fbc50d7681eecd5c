package states;

/**
 * The states of a socket transport.
 */
public enum ReadyStatus {
    OPENING,
    OPEN,
    CLOSED,
    PAUSED
}
