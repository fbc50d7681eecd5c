// Stand-in for the Agora RTC 4 video engine's event callbacks (io.agora.rtc2, not served on Maven
// Central): the callbacks the stand-in engine reports.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }
}
