// Stand-in for the Agora RTC 4 video engine's raw frame observer (io.agora.rtc2, not served on
// Maven Central). The stand-in engine captures no frames, so it calls none.
package io.agora.rtc2.video;

public interface IVideoFrameObserver {
}
