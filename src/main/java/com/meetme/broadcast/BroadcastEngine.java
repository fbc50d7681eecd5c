package com.meetme.broadcast;

import android.content.Context;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.callbacks.CampaignMapper;

import com.faceunity.core.faceunity.FURenderKit;
import com.meetme.broadcast.faceunity.FaceUnityFrameObserver;
import com.meetme.broadcast.remote.RemoteVideoSource;
import com.meetme.broadcast.render.AgoraRenderViewProvider;
import com.meetme.broadcast.render.CachingRenderViewProvider;
import com.meetme.broadcast.render.LocalViewKey;
import com.meetme.broadcast.render.RemoteViewKey;
import com.meetme.broadcast.render.SimpleRenderViewFactory;
import com.meetme.broadcast.sources.CompositeVideoFrameObserver;
import com.meetme.broadcast.sources.DefaultCameraSource;
import com.meetme.broadcast.sources.VideoSourceWrapper;
import com.meetme.broadcast.util.CameraApi21Impl;
import com.meetme.broadcast.util.Region;
import com.meetme.pixelation.PixelationFrameObserver;

import beauty.FaceUnitySession;
import beautyrender.FaceUnityRenderer;
import beautyeffects.FaceUnityEffects;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import tmg.broadcast.model.VideoEncoderConfig;

/**
 * Provides an all in one interface for interacting with the Agora Audio/Video
 * engine. This class wraps the Agora {@link RtcEngine}.
 */
@SuppressWarnings("unused")
public final class BroadcastEngine {

    public static final int UNSET = 0;
    public boolean engineReady = false;
    public FaceUnitySession faceUnitySession;
    public Throwable initError = null;
    public final CompositeVideoFrameObserver frameObserver = new CompositeVideoFrameObserver();
    public final String appId;

    public final Completable initCompletable;
    public final io.reactivex.Flowable readySignal;
    @Nullable public FaceUnityFrameObserver faceUnityObserver;
    @Nullable public Context context;
    @Nullable public RtcEngine engine;
    @Nullable public RemoteVideoSource remoteSource = null;
    public int cameraIndex;
    public boolean channelJoined;
    public boolean videoEnabled;
    public boolean remoteVideoMuted = false;
    public final CameraCapturerConfiguration cameraConfig = new CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT,
            new CameraCapturerConfiguration.CaptureFormat()
    );
    @Nullable public String channelName = null;
    @Nullable public AgoraRenderViewProvider renderViewProvider;
    public boolean localAudioMuted = false;
    /** The local audio mute state kept while the stream is in the background. */
    public boolean savedLocalAudioMuted = false;

    public BroadcastEngine(
            @NonNull final Context context,
            @NonNull final RtcEngine rtcEngine,
            final String appId) {
        // share() lets every subscriber attach to one upstream subscription, and ignoreElements()
        // keeps only completion or error. This constructor passes indices 0 and 1 to the factory
        // and disposer; the other constructor passes 2 and 3.
        this.initCompletable = Completable.using(
                new FaceDetectionCallable(this, 0),
                new CampaignMapper(6),
                new FaceDetectionConsumer(this, 0)
        ).toObservable().share().ignoreElements();
        this.readySignal = io.reactivex.Flowable.using(
                new FaceDetectionCallable(this, 1),
                new CampaignMapper(7),
                new FaceDetectionConsumer(this, 1)
        ).share();

        this.appId = appId;
        setupEngine(context, rtcEngine);
    }

    public BroadcastEngine(
            final @NonNull Context context,
            final @NonNull IRtcEngineEventHandler eventHandler,
            final String appId,
            final Region... regions
    ) {
        this.initCompletable = Completable.using(
                new FaceDetectionCallable(this, 2),
                new CampaignMapper(8),
                new FaceDetectionConsumer(this, 2)
        ).toObservable().share().ignoreElements();
        this.readySignal = io.reactivex.Flowable.using(
                new FaceDetectionCallable(this, 3),
                new CampaignMapper(9),
                new FaceDetectionConsumer(this, 3)
        ).share();

        // Create the engine
        RtcEngine rtcEngine = null;
        // If creation throws, the error is kept in initError and rtcEngine stays null. setupEngine
        // then returns early, so the object is built but engine, context and renderViewProvider
        // stay null.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = context;
            config.mAppId = appId;
            config.mEventHandler = eventHandler;
            // The area code is the bitwise OR of every region's bits. For example, regions with
            // bits 1 and 4 give 5. With no regions, the config default is left as it is.
            if (regions != null && regions.length > 0) {
                config.mAreaCode = 0;
                for (final Region region : regions) {
                    config.mAreaCode |= region.getBits();
                }
            }
            rtcEngine = RtcEngine.create(config);
        } catch (Throwable err) {
            initError = err;
            DebugUtils.logError("k", "Unable to create RTCEngine", err);
        }

        this.appId = appId;
        setupEngine(context, rtcEngine);
    }

    /**
     * @return the render view for the local user. Also attaches the current camera source
     * to the engine and updates the configured camera direction.
     */
    @MainThread
    @Nullable
    public View getLocalView(final int uid) {
        // renderViewProvider is only set by a successful setupEngine and is cleared by
        // stopBroadcast(true). Outside that window, this call has no provider to use.
        View view = renderViewProvider.getView(new LocalViewKey(uid));

        final VideoSourceWrapper cameraSource = DefaultCameraSource.INSTANCE;
        final RemoteVideoSource newSource =
                cameraSource == null ? null : cameraSource.getAgoraSource();
        // The sources are compared by reference, so the same source is never initialized twice.
        // The old source is released before the new one is initialized. If
        // DefaultCameraSource.INSTANCE is null, the current source is released and nothing
        // replaces it.
        if (remoteSource != newSource) {
            if (remoteSource != null) {
                remoteSource.release();
                remoteSource = null;
            }
            if (newSource != null) {
                newSource.initialize();
                remoteSource = newSource;
            }
        }

        // cameraIndex 1 means front and any other value means rear. switchCamera uses the same
        // mapping.
        final CameraCapturerConfiguration.CAMERA_DIRECTION direction = cameraIndex == 1 ?
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT :
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;
        cameraConfig.cameraDirection = direction;

        return view;
    }

    @Nullable
    public View getRemoteView(final int uid) {
        // The key includes channelName, so views are cached per channel. After stopBroadcast,
        // channelName is null.
        return renderViewProvider.getView(new RemoteViewKey(uid, channelName));
    }

    /**
     * A null engine is logged and every field is left as it was, so a failed creation leaves
     * isEngineCreated() false.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public void setupEngine(
            final @NonNull Context context,
            final @Nullable RtcEngine rtcEngine) {

        if (null == rtcEngine) {
            DebugUtils.logError("k", "engine == null", null);
            return;
        }
        engine = rtcEngine;

        // live broadcasting profile
        engine.setChannelProfile(1);
        // This is the only registration with the engine. Pixelation and FaceUnity observers are
        // later added to or removed from this composite without touching the engine again.
        engine.registerVideoFrameObserver(frameObserver);

        engine.enableVideo();
        engine.setParameters("{\"che.video.android_texture.copy_enable\":false}");
        engine.setDefaultAudioRoutetoSpeakerphone(true);

        engine.setVideoQualityParameters(true);
        // Remote audio streams start muted by default.
        engine.setDefaultMuteAllRemoteAudioStreams(true);

        // Debug logging is set up only when DebugUtils.mockEngineEnabled is true.
        if (DebugUtils.mockEngineEnabled) {
            // Setup log level
            final long logLevel = 2063L;
            // This produces {"rtc.log_filter":2063}.
            final String logLevelParam = String.format(
                    Locale.US,
                    "{\"%s\":%d}",
                    "rtc.log_filter",
                    logLevel
            );
            engine.setParameters(logLevelParam);

            // Setup log file
            final File externalFilesDir = context.getExternalFilesDir(null);
            final File logDir = new File(externalFilesDir, "debug");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            try {
                // createNewFile does nothing when the file already exists, so each session reuses
                // the same log file.
                final File logfile = new File(logDir, "agora-log.txt");
                logfile.createNewFile();
                engine.setLogFile(logfile.getAbsolutePath());
                engine.setLogFileSize(4096L);
            } catch (IOException err) {
                DebugUtils.logError("e", "Error creating logfile", err);
            }
        }

        // Only the application context is kept. This stops the engine from holding on to the
        // caller's context.
        this.context = context.getApplicationContext();
        cameraIndex = CameraApi21Impl.hasFrontCamera(context) ? 1 : 0;

        if (cameraIndex == 0 && cameraIndex == 1) {
            cameraIndex = 0;
        }

        // 1000 × 30 = 30000, giving {"rtc.connection_lost_period":30000}, which is 30 seconds in
        // milliseconds.
        final long lostConnectionTimeout = 1000L * 30;
        engine.setParameters(String.format(
                Locale.US,
                "{\"%s\":%d}",
                "rtc.connection_lost_period",
                lostConnectionTimeout
        ));

        // Views are created with the context passed in, not the application context stored above.
        final CachingRenderViewProvider cachingRenderViewProvider =
                new CachingRenderViewProvider(new SimpleRenderViewFactory(context));
        this.renderViewProvider = new AgoraRenderViewProvider(cachingRenderViewProvider, engine);
    }

    /**
     * The radius is set on a shared singleton before it is registered. A radius of 0 or less
     * removes the observer but still stores the value.
     */
    public void setPixelationRadius(final int radius) {
        PixelationFrameObserver observer = PixelationFrameObserver.INSTANCE;

        observer.setRadius(radius);
        if (radius > 0) {
            frameObserver.registerObserver(observer);
        } else {
            frameObserver.unregisterObserver(observer);
        }
    }

    /**
     * Calling this again does nothing, because each member is nulled once it is released. The
     * observer is unregistered before the renderer is released, so the composite stops passing
     * frames to it first.
     */
    @MainThread
    public void releaseFaceUnity() {
        final FaceUnityFrameObserver observer = faceUnityObserver;
        if (observer != null) {
            frameObserver.unregisterObserver(observer);
            faceUnityObserver = null;
        }
        final FaceUnitySession session = faceUnitySession;
        if (session != null) {
            final FaceUnityRenderer renderer = session.renderer;
            renderer.renderHandler.release();
            renderer.textureId = -1;
            session.effects.effectController.clearSavedEffects();
            faceUnitySession = null;
        }
    }

    /** Disables the audio functionality. */
    @SuppressWarnings("unused")
    @MainThread
    public void disableAudio() {
        if (engine != null) {
            engine.disableAudio();
        }
    }

    /** Enables the audio functionality. */
    @SuppressWarnings("unused")
    @MainThread
    public void enableAudio() {
        if (engine != null) {
            engine.enableAudio();
        }
    }

    /**
     * Enables or disables the audio volume indication.
     *
     * @param interval time interval between consecutive volume indications; a value &le; 0 disables it
     * @param smooth the smoothing factor of the volume indicator
     * @param reportVad whether voice activity detection is reported
     */
    public void enableVolumeIndication(final int interval, final int smooth, boolean reportVad) {
        // This is used only for the log text; an interval of 0 or less counts as disable.
        final String enableDisable = interval > 0 ? "enable" : "disable";
        if (engine != null) {
            int code = engine.enableAudioVolumeIndication(interval, smooth, reportVad);

            if (code != 0) {
                DebugUtils.logError("k", "Failed to " + enableDisable + " Audio Volume Indication!", null);
            }
        }
    }

    /** @return true if this has completed initialization efforts */
    public boolean isEngineCreated() {
        // This becomes true only after setupEngine succeeds and false again after
        // stopBroadcast(true).
        return engine != null;
    }

    /** @return true if the user is actively broadcasting */
    public boolean isStreaming() {
        return videoEnabled && channelJoined;
    }

    /** Leaves the channel and, if requested, releases the engine and its resources. */
    @MainThread
    public void stopBroadcast(final boolean releaseFaceUnity) {
        // The state is cleared before any engine call, so isStreaming() is false even when there
        // is no engine.
        channelName = null;
        channelJoined = false;

        if (engine != null) {
            engine.stopPreview();
            engine.leaveChannel();
        }

        // Pixelation is removed on every stop, so the next broadcast starts unpixelated until
        // setPixelationRadius is called again.
        frameObserver.unregisterObserver(PixelationFrameObserver.INSTANCE);

        // With false, the engine, views and FaceUnity session stay alive for the next broadcast.
        if (!releaseFaceUnity) {
            return;
        }
        // Assure that all faceunity nullable members are not useable after this
        releaseFaceUnity();

        if (renderViewProvider != null) {
            renderViewProvider.destroy();
        }

        if (engine != null) {
            // RtcEngine.destroy is static. After this, startBroadcast, setClientRole and
            // switchCamera call the engine without a null check, so a new setupEngine is needed
            // first.
            RtcEngine.destroy();
        }
        engine = null;
        context = null;
        renderViewProvider = null;
    }

    /**
     * Stops/Resumes sending the local audio stream.
     *
     * @param mute true to stop sending the local audio stream, false to send it.
     *
     * @return the engine's result code, or -1 if the engine is not created.
     */
    @SuppressWarnings("SameParameterValue")
    @MainThread
    public int muteLocalAudio(final boolean mute) {
        if (engine == null) {
            return -1;
        }
        // The flag is updated before the engine call, so it changes even when the call returns a
        // non-zero code.
        localAudioMuted = mute;
        return engine.muteLocalAudioStream(mute);
    }

    /**
     * Stops or resumes receiving remote video streams.
     *
     * @param  state true to stop retrieving remote video streams, false to start retrieving remote video streams.
     */
    @SuppressWarnings("SameParameterValue")
    @MainThread
    public void muteRemoteVideo(final boolean state) {
        if (engine == null) {
            return;
        }

        // The engine is called only when the state actually changes, so repeating the same value
        // does nothing.
        if (state && !remoteVideoMuted) {
            remoteVideoMuted = true;
            engine.muteAllRemoteVideoStreams(true);
        } else if (!state && remoteVideoMuted) {
            remoteVideoMuted = false;
            engine.muteAllRemoteVideoStreams(false);
        }
    }

    @MainThread
    public void removeEffect(final String effect) {
        final FaceUnitySession session = faceUnitySession;
        if (session != null) {
            final FaceUnityEffects effects = session.effects;
            // touch-ups are handled by the face beauty module
            if ("touch-ups".equals(effect)) {
                effects.touchUpsEnabled = false;
                final FURenderKit renderKit = effects.kitHolder.renderKit;
                if (renderKit.getFaceBeauty() != null) {
                    renderKit.getFaceBeauty().setEnable(false);
                }
            } else {
                effects.effectController.onRemoveEffectsByType(effect);
            }
        }
    }

    /**
     * Sets whether video is enabled and, if so, applies the video encoder configuration.
     *
     * @param config The video encoder configuration string.
     * @param isVideo true if the broadcast includes video.
     */
    @MainThread
    public void startBroadcast(String config, boolean isVideo) {
        // The config string is parsed even when isVideo is false.
        final VideoEncoderConfig encoderConfig = VideoEncoderConfig.fromString(config);

        videoEnabled = isVideo;
        // Turning video off also clears channelJoined, so isStreaming() becomes false.
        if (!videoEnabled) {
            channelJoined = false;
        }

        if (isVideo) {
            // This needs a created engine; there is no null check here.
            engine.setVideoEncoderConfiguration(encoderConfig.getInternalAgoraConfig());
        }

        engine.enableWebSdkInteroperability(true);
    }

    @MainThread
    public void setClientRole(int role) {
        engine.setClientRole(role);
    }

    /**
     * Switches between front and rear cameras and saves the selection.
     */
    @MainThread
    public void switchCamera() {
        // The engine switches first, then the index flips: 1 becomes 0 and any other value becomes
        // 1. Observers get the updated direction.
        engine.switchCamera();

        cameraIndex = cameraIndex == 1 ? 0 : 1;
        final CameraCapturerConfiguration.CAMERA_DIRECTION direction = cameraIndex == 1 ?
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT :
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;
        cameraConfig.cameraDirection = direction;
        frameObserver.onCameraChange(cameraConfig);

        // The selection is saved as "last_camera_idx" only while a context is held. apply() writes
        // asynchronously.
        if (this.context != null) {
            this.context.getSharedPreferences("e", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("last_camera_idx", cameraIndex)
                    .apply();
        }
    }
}
