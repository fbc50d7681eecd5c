package com.obbevio.live.stream.publish.create;

/**
 * Told when a stream can't be created because the user has no profile photo.
 */
public interface OnStreamPinched {
    void onStreamPinched();
}
