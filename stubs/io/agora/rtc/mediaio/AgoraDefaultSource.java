// Stand-in for the Agora RTC video engine's camera source (io.agora.rtc:full-sdk 3.x, not served
// on Maven Central): no camera can be had, so it delivers no frames.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {
    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    @Override
    public int getCaptureType() {
        return MediaIO.CaptureType.CAMERA.intValue();
    }

    @Override
    public int getContentHint() {
        return MediaIO.ContentHint.NONE.intValue();
    }
}
