// Stand-in for the Agora RTC 4 video engine's encoder settings (io.agora.rtc2, not served on Maven
// Central). The stand-in engine encodes nothing; it keeps the configuration it is given.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
}
