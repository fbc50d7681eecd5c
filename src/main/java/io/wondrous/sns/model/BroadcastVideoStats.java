package io.wondrous.sns.model;

/**
 * The video figures of one stream as the debug overlay shows them: frames and kilobits per second,
 * and the size for a received stream (0 when not given).
 */
public class BroadcastVideoStats {

    public final int frameRate;

    public final int videoKbitsPerSecond;

    public final int width;

    public final int height;

    public BroadcastVideoStats(int frameRate, int videoKbitsPerSecond) {
        this(frameRate, videoKbitsPerSecond, 0, 0);
    }

    public BroadcastVideoStats(int frameRate, int videoKbitsPerSecond, int width, int height) {
        this.frameRate = frameRate;
        this.videoKbitsPerSecond = videoKbitsPerSecond;
        this.width = width;
        this.height = height;
    }
}
