// Stand-in for the Agora RTC video engine's event callbacks (io.agora.rtc:full-sdk 3.x, not
// served on Maven Central): the callbacks and stats the app's handlers override and read. It
// extends the Agora 4 stand-in's handler so one listener can be registered with either engine.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler extends io.agora.rtc2.IRtcEngineEventHandler {

    /** The call's totals: seconds in the channel, bytes and bit rates sent and received, users in it. */
    public static class RtcStats {
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int users;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int receivedBitrate;
        public int rendererOutputFrameRate;
        public int delay;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    @Override
    public void onLeaveChannel(io.agora.rtc2.IRtcEngineEventHandler.RtcStats stats) {
        onLeaveChannel(new RtcStats());
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }
}
