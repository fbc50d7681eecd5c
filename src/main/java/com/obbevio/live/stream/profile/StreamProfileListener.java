package com.obbevio.live.stream.profile;

/**
 * Told when a stream profile card is closed.
 */
public interface StreamProfileListener {
    void onClose();
}
