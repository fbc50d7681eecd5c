// Stand-in for the Agora RTC 4 video engine (io.agora.rtc2, not served on Maven Central; its
// native engine can't run here): a plain engine that keeps the settings it is given, reports a
// channel leave to the event handler, and sends or receives no media.
package io.agora.rtc2;

import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RtcEngine {
    private static RtcEngine instance;

    private final RtcEngineConfig config;
    private final List<String> parameters = new ArrayList<>();
    private int channelProfile;
    private int clientRole;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean faceDetectionEnabled;
    private boolean localAudioMuted;
    private boolean defaultRemoteAudioMuted;
    private boolean remoteVideoMuted;
    private boolean speakerphone;
    private boolean webSdkInteroperability;
    private boolean preferFrameRate;
    private int volumeIndicationInterval;
    private String logFile;
    private long logFileSize;
    private IVideoFrameObserver videoFrameObserver;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private VideoCanvas localCanvas;
    private final java.util.Map<Integer, VideoCanvas> remoteCanvases = new java.util.HashMap<>();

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

    /**
     * Here this only drops the shared instance. The Agora engine's destroy() also releases its
     * native engine, which this stub does not have.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * This stub calls onJoinChannelSuccess at once, on the caller's thread, with an elapsed time
     * of 0, and it always returns 0. The Agora engine reports the join later from its own callback
     * thread, and it can return a negative error code.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (config.mEventHandler != null) {
            config.mEventHandler.onJoinChannelSuccess(channelName, uid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        if (config.mEventHandler != null) {
            config.mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public boolean registerVideoFrameObserver(IVideoFrameObserver observer) {
        videoFrameObserver = observer;
        return true;
    }

    public int setParameters(String parameters) {
        this.parameters.add(parameters);
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        videoEncoderConfiguration = configuration;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int enableFaceDetection(boolean enable) {
        faceDetectionEnabled = enable;
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        webSdkInteroperability = enabled;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        preferFrameRate = preferFrameRateOverImageQuality;
        return 0;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        defaultRemoteAudioMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public int setLogFileSize(long fileSizeInKBytes) {
        logFileSize = fileSizeInKBytes;
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvases.put(remote.uid, remote);
        return 0;
    }
}
