package handlers;

/**
 * An action run once its work is done.
 */
public interface ActionHandler {
    void handle();
}
