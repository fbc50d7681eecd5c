/*
 * Streamer implementation in which every setter and lifecycle method has an empty body and nothing
 * is stored. isStreaming and stopStream both return false. Because StreamerView creates this
 * class, its configuration, preview, pause, resume and release calls have no effect when this
 * implementation is in use.
 */
package com.obbevio.live.widget;

import android.opengl.GLSurfaceView;

/**
 * Empty implementation
 */
public class TaggedStreamer implements Streamer {

    @Override
    public void setSurfaceView(GLSurfaceView surfaceView) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void setMirrored(boolean flag) {

    }

    @Override
    public void setStreamUrl(String url) {

    }

    @Override
    public void setTargetResolution(int size) {

    }

    @Override
    public void setPreviewResolution(int size) {

    }

    @Override
    public void setCaptureFrameRate(float fps) {

    }

    @Override
    public void setPublishFrameRate(float fps) {

    }

    @Override
    public void setVideoBitrate(int bitrate, int maxBitrate, int minBitrate) {

    }

    @Override
    public void setAudioSampleRate(int rate) {

    }

    @Override
    public void setAudioBitrate(int bitrate) {

    }

    @Override
    public void setAudioChannels(int channels) {

    }

    @Override
    public void setKeyFrameInterval(float interval) {

    }

    @Override
    public void setCameraId(int cameraId) {

    }

    @Override
    public void setAdaptiveBitrate(boolean flag) {

    }

    @Override
    public void startPreview() {

    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void setNoiseSuppression(boolean enableNoiseSuppression) {

    }

    @Override
    public void setAutoFocus(boolean autoFocus) {

    }

    @Override
    public void setAudioEnabled(boolean enabled) {

    }

    @Override
    public boolean isStreaming() {
        // No method records state, so this returns false whatever calls came before.
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public boolean stopStream() {
        // The false result is ignored by StreamerView.onDetachedFromWindow, which calls release
        // right after.
        return false;
    }
}
