package com.obbevio.live.stream.common;

/**
 * Told when the user has created a stream to publish.
 */
public interface OnStreamCreatedListener {
    void onStreamCreated(StreamPublishModel streamPublishModel);
}
