package com.obbevio.live.stream.common;

/**
 * Told when the user switches the broadcasting camera.
 */
public interface OnStreamSwitchCameraListener {
    void onStreamSwitchCamera();
}
