package app.realtime;

/**
 * The realtime graph of the signed-in user, which the messaging client is built from.
 */
public interface UserGraph {
}
