package channel;

/**
 * Told each new state of a channel.
 */
public interface StateUpdateListener {
    void onStateUpdate(SimpleDialogFragment state);
}
