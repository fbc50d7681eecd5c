// Stand-in for the Agora RTC video engine's frame sink (io.agora.rtc:full-sdk 3.x, not served on
// Maven Central).
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp,
            float[] matrix);
}
