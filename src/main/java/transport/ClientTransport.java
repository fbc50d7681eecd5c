package transport;

/**
 * The transport whose frames the frame logger writes; its name names that logger.
 */
public final class ClientTransport {
}
