/*
 * Wraps an Agora RtcEngine to broadcast or watch live video, with optional FaceUnity effects and
 * blur pre-processing. A constructor builds or accepts the engine, and initEngine configures it
 * and sets up a caching render-view provider. Callers then pick a role with setBroadcastParams,
 * join with joinOrSwitchChannel, and create local or remote views. The fields broadcasting,
 * inChannel, channelName, faceDetectionOn and the effect surface reference are shared state that
 * these methods read and update. release(false) leaves the channel; release(true) also tears down
 * effects, views and the engine, after which the instance has no engine.
 */
package com.meetme.broadcast;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.faceunity.entity.BaseEffect;
import com.faceunity.wrapper.faceunity;
import com.meetme.broadcast.faceunity.EffectSurfaceView;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.broadcast.remote.RemoteVideoSource;
import com.meetme.broadcast.render.AgoraRenderViewProducer;
import com.meetme.broadcast.render.CachingRenderViewProvider;
import com.meetme.broadcast.render.LocalViewKey;
import com.meetme.broadcast.render.RemoteViewKey;
import com.meetme.broadcast.render.RenderViewProvider;
import com.meetme.broadcast.service.JoinOptions;
import com.meetme.broadcast.util.Region;
import com.meetme.pixelation.VideoPreProcessing;
import com.meetme.util.Strings;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ViEAndroidGLES20;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableUsing;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

public class VideoStreamer {

    private static final String TAG = "VideoStreamer";


    @Retention(RetentionPolicy.SOURCE)
    public @interface Camera {
    }

    /**
     * Shared across every createLocalView call; only its cameraDirection is changed there, before
     * it is passed to the engine.
     */
    public final CameraCapturerConfiguration cameraConfig =
            new CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);

    @Nullable
    public Context appContext;
    /**
     * Null when creation failed or a null engine was passed in; most methods that do not check it
     * will then throw.
     */
    public RtcEngine engine;
    /**
     * Set only by setBroadcastParams; it chooses the client role, the uid used when joining, and
     * whether switchChannel is allowed.
     */
    public boolean broadcasting;
    /**
     * True only while broadcasting inside a channel; joinOrSwitchChannel sets it, and release or
     * setBroadcastParams(false) clears it.
     */
    public boolean inChannel = false;
    /**
     * Mirrors the last value sent to muteAllRemoteVideoStreams, so muteRemoteVideo can skip calls
     * that would not change anything.
     */
    public boolean remoteVideoMuted = false;
    /**
     * Set on each join or switch, even if the engine call then fails; cleared by release.
     * createRemoteView reads it.
     */
    public String channelName = null;
    public String appId;
    /* 1 is the front camera, 0 the rear one */
    public int cameraIndex;
    @Nullable public VideoPreProcessing preProcessor;
    public boolean faceDetectionOn;
    /* Only set for the duration when there's a Local View active */
    @Nullable
    public WeakReference<EffectSurfaceView> effectSurfaceRef;
    public RenderViewProvider renderViewProvider;
    @Nullable public FUManager faceUnityManager;
    /**
     * Holds the exception thrown while building the engine in the region-aware constructor; it
     * stays null in the other constructor.
     */
    @Nullable public Throwable initError = null;
    /* Keeps face detection enabled while subscribed */
    public final Completable engineCompletable;

    /**
     * Creates a VideoStreamer for broadcasting. Make sure that you've added the appropriate
     * Permissions (Manifest, Runtime) before calling this.
     *
     * @param context      any type of context. Does not need to be an activity
     * @param eventHandler for RtcEngine
     * @param appId        from Agora.io
     * @param regions      where broadcasts are SENT
     */
    public VideoStreamer(@NonNull Context context, @NonNull IRtcEngineEventHandler eventHandler, @NonNull String appId,
                         @Nullable Region... regions) {
        // Subscribe only after initEngine has set the engine, because this supplier reads
        // this.engine rather than an argument.
        Callable<RtcEngine> resourceSupplier = () -> {
            faceDetectionOn = true;
            this.engine.enableFaceDetection(true);
            return this.engine;
        };
        // Completable.never keeps the resource alive until the subscription is disposed, since it
        // never completes by itself.
        Function<RtcEngine, CompletableSource> completableFunction = rtcEngine -> Completable.never();
        Consumer<RtcEngine> disposer = rtcEngine -> {
            faceDetectionOn = false;
            rtcEngine.enableFaceDetection(false);
        };
        ObjectHelper.requireNonNull(resourceSupplier, "resourceSupplier is null");
        ObjectHelper.requireNonNull(completableFunction, "completableFunction is null");
        ObjectHelper.requireNonNull(disposer, "disposer is null");
        // share() ref-counts subscribers: the first one enables face detection, later ones reuse
        // it, and only when the last one disposes does the disposer turn detection off.
        // ignoreElements turns the shared stream back into a Completable.
        engineCompletable = new CompletableUsing<>(resourceSupplier, completableFunction, disposer, true)
                .toObservable().share().ignoreElements();

        RtcEngine createdEngine = null;
        try {
            final RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = context;
            config.mAppId = appId;
            config.mEventHandler = eventHandler;
            // Region bit flags are ORed into one area code; for example, regions with bits 1 and 4
            // give mAreaCode 5. With no regions, the config's default area code is kept.
            if (regions != null && regions.length > 0) {
                config.mAreaCode = 0;
                for (Region region : regions) {
                    config.mAreaCode |= region.getBits();
                }
            }

            createdEngine = RtcEngine.create(config);
        } catch (Throwable t) {
            initError = t;
            BroadcastUtils.logError(TAG, "Unable to create RTCEngine", t);
        }
        this.appId = appId;
        initEngine(context, createdEngine);
    }

    /**
     * Creates a VideoStreamer for mostly viewing people's streams.
     *
     * @param context      any type of context. Does not need to be an activity.
     * @param appId        from Agora.io
     * @param rtcEngine    instance to use
     */
    public VideoStreamer(@NonNull Context context, RtcEngine rtcEngine, @NonNull String appId) {
        // Same face-detection lifecycle as in the other constructor; here the engine comes from
        // the caller, so initError stays null even if rtcEngine is null.
        Callable<RtcEngine> resourceSupplier = () -> {
            faceDetectionOn = true;
            this.engine.enableFaceDetection(true);
            return this.engine;
        };
        Function<RtcEngine, CompletableSource> completableFunction = createdEngine -> Completable.never();
        Consumer<RtcEngine> disposer = createdEngine -> {
            faceDetectionOn = false;
            createdEngine.enableFaceDetection(false);
        };
        ObjectHelper.requireNonNull(resourceSupplier, "resourceSupplier is null");
        ObjectHelper.requireNonNull(completableFunction, "completableFunction is null");
        ObjectHelper.requireNonNull(disposer, "disposer is null");
        engineCompletable = new CompletableUsing<>(resourceSupplier, completableFunction, disposer, true)
                .toObservable().share().ignoreElements();
        this.appId = appId;
        initEngine(context, rtcEngine);
    }

    /**
     * Maps a resolution code to dimensions and a frame rate; codes are case-sensitive. For
     * example, "360P_4" gives 640x360 at 30 fps and "720P_5" gives 960x720 at 15 fps. A null,
     * empty or unknown code, such as "999P", falls back to 640x360 at 15 fps.
     */
    public static VideoEncoderConfiguration createEncoderConfig(@Nullable String resCode) {
        VideoEncoderConfiguration.VideoDimensions videoDimensions;
        VideoEncoderConfiguration.FRAME_RATE frameRate;

        if (TextUtils.isEmpty(resCode)) {
            videoDimensions = VideoEncoderConfiguration.VD_640x360;
            frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        } else {
            switch (resCode) {
                case "120P":
                    videoDimensions = VideoEncoderConfiguration.VD_160x120;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "120P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_120x120;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P":
                    videoDimensions = VideoEncoderConfiguration.VD_320x180;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_180x180;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P_4":
                    videoDimensions = VideoEncoderConfiguration.VD_240x180;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "240P":
                    videoDimensions = VideoEncoderConfiguration.VD_320x240;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "240P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_240x240;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "240P_4":
                    videoDimensions = VideoEncoderConfiguration.VD_424x240;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P":
                case "360P_9":
                    videoDimensions = VideoEncoderConfiguration.VD_640x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_360x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_4":
                    videoDimensions = VideoEncoderConfiguration.VD_640x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "360P_6":
                    videoDimensions = VideoEncoderConfiguration.VD_360x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "360P_7":
                    videoDimensions = VideoEncoderConfiguration.VD_480x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_8":
                    videoDimensions = VideoEncoderConfiguration.VD_480x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "360P_10":
                case "360P_11":
                    videoDimensions = VideoEncoderConfiguration.VD_640x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                    break;
                case "480P":
                    videoDimensions = VideoEncoderConfiguration.VD_640x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_480x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P_4":
                    videoDimensions = VideoEncoderConfiguration.VD_640x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "480P_6":
                    videoDimensions = VideoEncoderConfiguration.VD_480x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "480P_8":
                    videoDimensions = VideoEncoderConfiguration.VD_840x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P_9":
                    videoDimensions = VideoEncoderConfiguration.VD_840x480;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "720P":
                    videoDimensions = VideoEncoderConfiguration.VD_1280x720;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "720P_3":
                    videoDimensions = VideoEncoderConfiguration.VD_1280x720;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "720P_5":
                    videoDimensions = VideoEncoderConfiguration.VD_960x720;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "720P_6":
                    videoDimensions = VideoEncoderConfiguration.VD_960x720;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                default:
                    videoDimensions = VideoEncoderConfiguration.VD_640x360;
                    frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            }
        }

        // Every result uses a fixed-portrait orientation; only the dimensions and the frame rate
        // vary with the code.
        return new VideoEncoderConfiguration(videoDimensions, frameRate, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
    }

    /**
     * Starts the FaceUnity manager on this streamer's engine, or releases it. An enabled manager
     * is kept unless reloadIfAlreadyEnabled asks for a fresh one.
     */
    public void setFaceUnityEnabled(boolean enable, boolean reloadIfAlreadyEnabled) {
        // Releases the manager when disabling, or when a reload is asked for, so that the check
        // below builds a fresh one. For example, enable=true with reload=false keeps an existing
        // manager as it is.
        if (!enable || reloadIfAlreadyEnabled) {
            releaseEffects();
        }
        // A manager can only be built after initEngine has stored appContext and the engine;
        // without them, enabling does nothing.
        if (enable && faceUnityManager == null && appContext != null && engine != null) {
            faceUnityManager = new FUManager(appContext, engine, true, 0, new ArrayList<>());
        }
    }

    /**
     * Sets a Faceunity effect
     *
     * @param type     the effect to apply
     * @param recreate should the effect be entirely re-created
     */
    public void setEffect(BaseEffect type, boolean recreate) {
        if (faceUnityManager != null) {
            faceUnityManager.onEffectSelected(type, recreate);
        }
    }

    /**
     * Lazily creates and enables the pre-processor on first use, then returns whatever
     * setBlurRadius reports. disablePreProcessing or release drops it, so the next call starts
     * over with a new one.
     */
    public boolean setBlurLevel(int i) {
        if (preProcessor == null) {
            if (preProcessor == null) {
                preProcessor = new VideoPreProcessing();
            }
            preProcessor.enablePreProcessing(true);
        }

        return preProcessor.setBlurRadius(i);
    }

    /**
     * Creates the local view intended only for broadcasting.
     *
     * @param uid of local user
     */
    @UiThread
    public SurfaceView createLocalView(int uid) {
        // The provider decides the view type: an EffectSurfaceView takes the FaceUnity path, and
        // any other SurfaceView is rendered by the engine's own camera source.
        SurfaceView surfaceView = renderViewProvider.getView(new LocalViewKey(uid));

        if (surfaceView instanceof EffectSurfaceView) {
            final EffectSurfaceView effectSurfaceView = (EffectSurfaceView) surfaceView;

            // faceUnityManager may be null here if effects were never enabled; the listener is set
            // to whatever the manager is at this moment.
            effectSurfaceView.setOnRendererStatusListener(faceUnityManager);
            effectSurfaceView.setCameraOrientation(cameraIndex);
            // Recording the new view also destroys the effect view that was recorded before it, so
            // only one local effect surface stays active.
            setEffectSurface(effectSurfaceView);
        } else if (engine != null) {
            engine.setVideoSource(new AgoraDefaultSource());
            engine.setupLocalVideo(new VideoCanvas(surfaceView, 1, uid));

            // cameraIndex 1 selects the front camera and any other value the rear, matching the
            // field's convention.
            cameraConfig.cameraDirection = (cameraIndex == 1)
                    ? CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                    : CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;


            engine.setCameraCapturerConfiguration(cameraConfig);
            // Preview starts only on this engine path; with no engine and no effect view, the view
            // is returned without any setup.
            engine.startPreview();
        }

        return surfaceView;
    }

    /**
     * Creates the view to display a remote watcher's stream. This assumes that the streamer
     * is currently in the channel.
     *
     * @param remoteUid the remote watcher uid
     * @return a new view
     */
    @UiThread
    public SurfaceView createRemoteView(int remoteUid) {
        // Relies on channelName from the last join or switch; after release it is null and gets
        // passed on as is.
        return setupRemoteView(channelName, remoteUid);
    }

    /**
     * Sets up a remote view for the given channel.
     *
     * @param channelName channel of the remote
     * @param remoteUid   uid of remote
     * @return new view
     */
    public SurfaceView setupRemoteView(@NonNull String channelName, int remoteUid) {
        // The caching provider keys views by uid and channel, so asking again for the same remote
        // in the same channel may return the same view.
        SurfaceView surfaceView = renderViewProvider.getView(new RemoteViewKey(remoteUid, channelName));
        engine.setupRemoteVideo(
                new VideoCanvas(surfaceView, 1, remoteUid));
        engine.setRemoteRenderMode(remoteUid, 1, 0);
        // Needed because initEngine mutes every remote audio stream by default; this turns on
        // audio only for this remote.
        engine.muteRemoteAudioStream(remoteUid, false);

        return surfaceView;
    }

    private void initEngine(@NonNull Context context, @Nullable RtcEngine rtcEngine) {
        // On a null engine, engine, appContext and renderViewProvider stay unset, so callers must
        // check isEngineReady before creating views.
        if (rtcEngine == null) {
            BroadcastUtils.logError(TAG, "engine == null", null);
            return;
        }

        this.engine = rtcEngine;
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.enableVideo();
        engine.setDefaultAudioRoutetoSpeakerphone(true);
        engine.setVideoQualityParameters(true);
        // Remote audio starts muted; setupRemoteView unmutes each remote when its view is created.
        engine.setDefaultMuteAllRemoteAudioStreams(true);
        if (BroadcastUtils.debug) {
            // debug log filter
            setParameter("rtc.log_filter", 2063);

            // Below API 19 the external files folder needs the storage permission, so file logging
            // is skipped unless it is granted (0 means granted).
            if (Build.VERSION.SDK_INT < 19 && ContextCompat.checkSelfPermission(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // Don't setup log
            } else {
                File agoraLogFolder = new File(context.getExternalFilesDir(null), "debug");
                if (!agoraLogFolder.exists()) {
                    agoraLogFolder.mkdirs();
                }

                File agoraLog = new File(agoraLogFolder, "agora-log.txt");
                try {
                    // createNewFile returns false when the file already exists, which is fine;
                    // only an IOException stops the log file from being set up.
                    agoraLog.createNewFile();
                    engine.setLogFile(agoraLog.getAbsolutePath());
                    engine.setLogFileSize(4096);
                } catch (IOException e) {
                    BroadcastUtils.logError("BroadcastUtils", "Error creating logfile", e);
                }
            }
        }

        appContext = context.getApplicationContext();
        // The saved camera choice decides the starting camera; switchCamera writes it back under
        // the same preferences.
        cameraIndex = BroadcastUtils.useFrontCamera(context) ? 1 : 0;
        if (cameraIndex != 1 && cameraIndex != 0) {
            cameraIndex = 0;
        }

        // 30 * 1000L is 30000; setParameter sends it as {"rtc.connection_lost_period":30000}.
        setParameter("rtc.connection_lost_period", 30 * 1000L);

        AgoraRenderViewProducer agoraRenderViewProducer =
                new AgoraRenderViewProducer(context, () -> canRender(context));
        renderViewProvider = new CachingRenderViewProvider(agoraRenderViewProducer);
    }

    /**
     * Destroys the recorded effect surface first, then shuts FaceUnity down globally and releases
     * the manager's remote video source before dropping the manager.
     */
    private void releaseEffects() {
        setEffectSurface(null);

        if (faceUnityManager != null) {
            faceUnityManager.effectSurfaceView = null;
            // An existing manager must have a renderer; if it does not, this throws before fuDone,
            // and faceUnityManager stays set.
            if (faceUnityManager.renderer == null) {
                throw new NullPointerException();
            }
            faceunity.fuDone();
            RemoteVideoSource remoteVideoSource = faceUnityManager.remoteVideoSource;
            if (remoteVideoSource != null) {
                remoteVideoSource.release();
                faceUnityManager.remoteVideoSource = null;
            }
            faceUnityManager = null;
        }
    }

    /**
     * Re-enables audio.
     */
    public void resumeAudio() {
        if (engine != null) {
            engine.enableAudio();
        }
    }

    /**
     * Mutes or unmutes all remote video; the engine is called only when the state changes.
     */
    public void muteRemoteVideo(boolean mute) {
        // The engine is called only when the requested state differs from the stored one; for
        // example, muting twice sends a single call.
        if (engine != null && mute != remoteVideoMuted) {
            remoteVideoMuted = mute;
            engine.muteAllRemoteVideoStreams(mute);
        }
    }

    /**
     * Might be valid, whether or not broadcasting
     *
     * @return true if the Engine is ready for use
     */
    public boolean isEngineReady() {
        return engine != null;
    }

    /**
     * True only between joining as a broadcaster and leaving the channel or switching to the
     * audience role.
     */
    public boolean isStreaming() {
        return broadcasting && inChannel;
    }

    /**
     * Joins a particular channel
     *
     * @param options details on how to join or switch a channel
     * @return whether or not the operation was valid
     */
    public boolean joinOrSwitchChannel(@NonNull JoinOptions options) {
        // Switching is only allowed for audience members who are already in a channel; each
        // violation throws instead of returning false.
        if (options.getSwitchChannel()) {
            if (options.getUid() == 1) {
                throw new IllegalArgumentException("Trying to switchChannel() " +
                        "with the special `UID_STREAMER` user id. " +
                        "This API is intended only for audience viewers.");
            } else if (Strings.isEmpty(channelName)) {
                throw new IllegalStateException("Trying to switchChannel() " +
                        "while not currently in a channel.");
            } else if (broadcasting || String.valueOf(Constants.CLIENT_ROLE_BROADCASTER)
                    .equals(engine.getParameter("rtc.client_role", null))) {
                throw new IllegalStateException("Trying to switchChannel() " +
                        "while currently in the broadcaster role.");
            }
        }

        channelName = options.getChannel();

        if (options.getSwitchChannel()) {
            return engine.switchChannel(options.getJoinToken(), options.getChannel())
                    == Constants.ERR_OK;
        } else {
            // inChannel tracks broadcasting presence only; an audience join leaves it false, so
            // isStreaming stays false.
            if (broadcasting) {
                inChannel = true;
            }

            // A fresh join always starts with remote video unmuted, and the stored flag is updated
            // to match.
            if (remoteVideoMuted) {
                engine.muteAllRemoteVideoStreams(false);
                remoteVideoMuted = false;
            }

            // Only broadcasters join with the uid from the options; audience members pass 0
            // instead. The result is true only when the engine returns ERR_OK.
            return engine.joinChannel(options.getJoinToken(), options.getChannel(),
                    null, broadcasting ? options.getUid() : 0)
                    == Constants.ERR_OK;
        }
    }

    /**
     * Effect rendering needs three things: GLES20 support, then broadcasting or active face
     * detection, and a FaceUnity manager. For example, an audience viewer with face detection on
     * and effects enabled gets true, while the same viewer with no manager gets false.
     */
    public Boolean canRender(Context context) {
        boolean avc1 = ViEAndroidGLES20.IsSupported(context);

        return avc1 && (broadcasting || faceDetectionOn) && faceUnityManager != null;
    }

    /**
     * Leaves the channel and releases resources
     *
     * @param full whether the engine and all other resources should be released too
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void release(boolean full) {
        // Channel state is cleared before touching the engine, so it is reset even when the engine
        // is null.
        channelName = null;
        inChannel = false;

        if (engine != null) {
            engine.stopPreview();
            engine.leaveChannel();
        }

        // A full release tears down effects, cached views and the engine; after it, isEngineReady
        // returns false and views cannot be created.
        if (full) {
            releaseEffects();
            if (renderViewProvider != null) {
                renderViewProvider.destroy();
            }

            if (engine != null) {
                // RtcEngine.destroy is static and destroys the engine instance shared by the
                // process, not just the reference held here.
                RtcEngine.destroy();
            }

            engine = null;
            appContext = null;
            faceUnityManager = null;
            renderViewProvider = null;
        }

        // Pre-processing is dropped on both partial and full releases.
        disablePreProcessing();
    }

    /**
     * Destroys the previously recorded view before replacing it. The weak reference lets a
     * detached view be collected without calling destroy, so get() can return null later.
     */
    private void setEffectSurface(@Nullable EffectSurfaceView surfaceView) {
        if (effectSurfaceRef != null) {
            final EffectSurfaceView prevEffectSurface = effectSurfaceRef.get();

            if (prevEffectSurface != null) {
                prevEffectSurface.destroy();
            }

            effectSurfaceRef = null;
        }

        if (surfaceView != null) {
            effectSurfaceRef = new WeakReference<>(surfaceView);
        }
    }

    /**
     * Sets up broadcasting params. This should be called whenever you intend to switch between
     * broadcasting or not.
     *
     * @param isBroadcasting whether or not in broadcasting mode
     */
    public void setBroadcastParams(boolean isBroadcasting, VideoEncoderConfiguration videoEncoderConfiguration,
                                   boolean enableWebRtc) {
        String message = "Setting broadcast params. isBroadcasting: " + isBroadcasting
                + ", videoEncoderConfiguration: " + videoEncoderConfiguration
                + ", enableWebRtc:" + enableWebRtc;
        // Must be called after the engine exists; it is used below without a null check.
        broadcasting = isBroadcasting;

        // Leaving the broadcaster role also ends broadcasting presence in the channel.
        if (!broadcasting) {
            inChannel = false;
        }

        int clientRole = broadcasting
                ? Constants.CLIENT_ROLE_BROADCASTER
                : Constants.CLIENT_ROLE_AUDIENCE;
        engine.setClientRole(clientRole);
        engine.setVideoEncoderConfiguration(videoEncoderConfiguration);
        engine.enableWebSdkInteroperability(enableWebRtc);
    }

    /**
     * Using printf syntax to easily quote the value for json string. Only longs are supported.
     */
    public void setParameter(@NonNull String name, long value) {
        // Locale.US keeps the number in ASCII digits so the JSON stays valid. The name is inserted
        // as is, so it must not contain quotes or backslashes.
        engine.setParameters(String.format(Locale.US, "{\"%s\":%d}", name, value));
    }

    public void disablePreProcessing() {
        if (preProcessor != null) {
            preProcessor.enablePreProcessing(false);
        }
        preProcessor = null;
    }

    @UiThread
    public void switchCamera() {
        // When an effect surface is active, the camera is reopened there; otherwise the engine
        // switches its own camera.
        if (effectSurfaceRef != null && effectSurfaceRef.get() != null) {
            EffectSurfaceView surfaceView = effectSurfaceRef.get();
            // The reopen happens only when preview data exists or no frame has arrived yet. Facing
            // 1 becomes 0, and any other value becomes 1.
            if (surfaceView.previewData != null || !surfaceView.frameAvailable) {
                surfaceView.frameAvailable = false;
                surfaceView.releaseCamera();
                surfaceView.openCamera(surfaceView.cameraFacing == 1 ? 0 : 1);
            }
        } else {
            engine.switchCamera();

        }

        // cameraIndex flips on every call, even when the effect branch skips the reopen, and the
        // new value is saved for the next initEngine.
        cameraIndex = cameraIndex == 1
                ? 0
                : 1;
        if (appContext != null) {
            appContext
                    .getSharedPreferences("BroadcastUtils", Context.MODE_PRIVATE).edit()
                    .putInt("last_camera_idx", cameraIndex).apply();
        }
    }
}
