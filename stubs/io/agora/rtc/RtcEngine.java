// Stand-in for the Agora RTC video engine (io.agora.rtc:full-sdk 3.x, not served on Maven
// Central; its native engine can't run here): a plain engine that keeps the settings it is given,
// reports a channel join or leave to the event handler, and sends or receives no media.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * One engine lives until destroy; unlike Agora, whose callbacks come later on its own thread, join
 * and leave reach the handler at once on the calling thread.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private final RtcEngineConfig config;
    private final Map<String, String> parameters = new HashMap<>();
    private String channel;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private IVideoSource videoSource;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private CameraCapturerConfiguration cameraCapturerConfiguration;

    protected RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("context and app id are required");
        }
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        // The handler gets the uid as passed, 0 included, and elapsed 0; Agora assigns a uid when
        // given 0.
        channel = channelName;
        if (config.mEventHandler != null) {
            config.mEventHandler.onJoinChannelSuccess(channelName, uid, 0);
        }
        return Constants.ERR_OK;
    }

    public int switchChannel(String token, String channelName) {
        return joinChannel(token, channelName, null, 0);
    }

    public int leaveChannel() {
        if (channel != null && config.mEventHandler != null) {
            config.mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        channel = null;
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        clientRole = role;
        parameters.put("rtc.client_role", String.valueOf(role));
        return Constants.ERR_OK;
    }

    public String getParameter(String name, String args) {
        return parameters.get(name);
    }

    public int setParameters(String parameters) {
        // Agora parses this JSON; here the whole string is kept under parameters, so getParameter
        // finds only it or the rtc.client_role value that setClientRole stores.
        this.parameters.put("parameters", parameters);
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        videoEncoderConfiguration = configuration;
        return Constants.ERR_OK;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration configuration) {
        cameraCapturerConfiguration = configuration;
        return Constants.ERR_OK;
    }

    public void setVideoSource(IVideoSource source) {
        videoSource = source;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        // Always false, where Agora returns true for an accepted frame.
        return false;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return Constants.ERR_OK;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return Constants.ERR_OK;
    }

    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        return Constants.ERR_OK;
    }

    public int enableAudio() {
        return Constants.ERR_OK;
    }

    public int disableAudio() {
        return Constants.ERR_OK;
    }

    public int enableFaceDetection(boolean enable) {
        return Constants.ERR_OK;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return Constants.ERR_OK;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return Constants.ERR_OK;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return Constants.ERR_OK;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        return Constants.ERR_OK;
    }

    public int setLogFile(String filePath) {
        return Constants.ERR_OK;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return Constants.ERR_OK;
    }

    public int startPreview() {
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        return Constants.ERR_OK;
    }

    public int switchCamera() {
        return Constants.ERR_OK;
    }
}
