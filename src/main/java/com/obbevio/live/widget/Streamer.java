package com.obbevio.live.widget;

import android.opengl.GLSurfaceView;

/**
 * Capture-and-publish contract. StreamerView sets every parameter right after setSurfaceView.
 */
public interface Streamer {

    void setSurfaceView(GLSurfaceView surfaceView);

    void onResume();

    void onPause();

    void setMirrored(final boolean flag);
    void setStreamUrl(String url);

    void setTargetResolution(int size);

    void setPreviewResolution(int size);

    /**
     * Set FrameRate
     */
    void setCaptureFrameRate(float fps);

    void setPublishFrameRate(float fps);

    /**
     * Set Initial Bitrate
     *
     * @param bitrate initial video bitrate
     * @param maxBitrate maximum bitrate
     * @param minBitrate minimum bitrate
     */
    void setVideoBitrate(int bitrate, int maxBitrate, int minBitrate);

    void setAudioSampleRate(int rate);

    /**
     * Set Audio Bitrate
     *
     * @param bitrate audio bitrate
     */
    void setAudioBitrate(int bitrate);

    /**
     * Set Number of Audio Channels
     *
     * @param channels number of audio channels
     */
    void setAudioChannels(int channels);

    /**
     * Set Interval Between Key Frames
     *
     * @param interval interval between key frames
     */
    void setKeyFrameInterval(float interval);

    /**
     * Set Camera
     */
    void setCameraId(int cameraId);

    @Deprecated
    void setAdaptiveBitrate(boolean flag);

    void startPreview();

    void stopPreview();

    @Deprecated
    void setNoiseSuppression(boolean enableNoiseSuppression);

    @Deprecated
    void setAutoFocus(boolean autoFocus);

    void setAudioEnabled(boolean enabled);

    boolean isStreaming();

    /**
     * StreamerView calls this on detach, always after stopStream.
     */
    void release();
    /**
     * StreamerView ignores the returned flag.
     */
    boolean stopStream();
}
