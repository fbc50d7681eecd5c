// Stand-in for the Agora RTC video engine's custom video source (io.agora.rtc:full-sdk 3.x, not
// served on Maven Central).
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();

    int getCaptureType();

    int getContentHint();
}
