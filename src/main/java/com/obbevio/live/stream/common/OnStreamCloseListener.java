package com.obbevio.live.stream.common;

/**
 * Told when the user closes a stream screen.
 */
public interface OnStreamCloseListener {
    void onStreamClose();
}
