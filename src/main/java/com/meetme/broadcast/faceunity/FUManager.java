package com.meetme.broadcast.faceunity;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.faceunity.FURenderer;
import com.faceunity.FURenderer$2;
import com.faceunity.FaceTracker;
import com.faceunity.OnFUControlListener;
import com.faceunity.entity.BaseEffect;
import com.faceunity.entity.GestureRecognition;
import com.faceunity.entity.TouchUpEffect;
import com.faceunity.wrapper.faceunity;
import com.meetme.broadcast.remote.AgoraRemoteBytesVideoSource;
import com.meetme.broadcast.remote.RemoteVideoSource;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Bridges the preview view and FURenderer. It forwards effect controls, processes each frame, and
 * sends it to the remote video source.
 */
public class FUManager implements OnRendererStatusListener, OnFUControlListener {
    public final FURenderer renderer;
    public RemoteVideoSource remoteVideoSource;
    public final RtcEngine rtcEngine;
    @Nullable
    public byte[] frameBuffer;
    /** The effects view this manager renders for. */
    @Nullable
    public EffectSurfaceView effectSurfaceView;

    public FUManager(Context context,
                     RtcEngine rtcEngine,
                     boolean shareEGLContext,
                     int controlType,
                     List<BaseEffect> defaultEffectList) {
        this.rtcEngine = rtcEngine;
        FURenderer.Builder builder = new FURenderer.Builder();
        builder.b = 1;
        builder.a = false;
        builder.f = shareEGLContext;
        builder.h = context.getApplicationContext();
        builder.i = defaultEffectList;
        builder.e = controlType;
        // Builder fields are copied straight into the renderer. c, d and g are never set here, so
        // they keep their defaults.
        FURenderer fuRenderer = new FURenderer(builder.a, null);
        fuRenderer.g = builder.b;
        fuRenderer.h = builder.c;
        fuRenderer.i = builder.d;
        fuRenderer.j = builder.g;
        fuRenderer.n = builder.f;
        fuRenderer.m = builder.h;
        List<BaseEffect> effects = builder.i;
        if (effects != null) {
            fuRenderer.l.addAll(effects);
        }
        fuRenderer.o = builder.e;
        renderer = fuRenderer;
    }

    @Override
    public void onCameraChange(int cameraFacing, int currentCameraOrientation) {
        // Dropped so the next frame allocates a buffer for the new camera.
        frameBuffer = null;
        // Queues a change only when facing or orientation differs. The task runs on the GL thread
        // in onDrawFrame. Before onSurfaceCreated the list is null and the change is dropped.
        if (renderer.j != cameraFacing || renderer.i != currentCameraOrientation) {
            FURenderer$2 cameraChangeTask = new FURenderer$2(renderer, cameraFacing, currentCameraOrientation);
            List<Runnable> pendingTasks = renderer.k;
            if (pendingTasks != null) {
                pendingTasks.add(cameraChangeTask);
            }
        }
    }

    @Override
    public int onDrawFrame(byte[] data, int texture, int width, int height, float[] textureMatrix, EGLContext eglContext, long frameTime) {
        int length = data.length;
        byte[] frameData = frameBuffer;
        // Double-checked under this. The buffer only grows, for example to 345600 bytes for a
        // 640x360 NV21 frame, and is never shrunk.
        if (frameData == null || length > frameData.length) {
            synchronized (this) {
                if ((frameData = frameBuffer) == null || length > frameData.length) {
                    frameData = new byte[length];
                }
                frameBuffer = frameData;
            }
        }

        int newTexture = 0;
        // Invalid input skips processing and returns 0, but the frame is still sent below.
        if (texture > 0 && width > 0 && height > 0) {
            int systemError = faceunity.fuGetSystemError();
            if (systemError != 0) {
                Log.e("FURenderer", "fuGetSystemErrorString " + faceunity.fuGetSystemErrorString(systemError));
            }
            // run tasks queued from other threads on the GL thread
            while (!renderer.k.isEmpty()) {
                renderer.k.remove(0).run();
            }
            int baseFlags = renderer.g | renderer.h;
            // extra flag 0x20 when the camera facing is 1 (front)
            int inputFlags = renderer.j == 1 ? baseFlags | 0x20 : baseFlags;
            if (renderer.p) {
                FaceTracker faceTracker = renderer.q;
                if (faceTracker != null) {
                    faceTracker.trackFace(renderer.a, data, inputFlags, width, height);
                }
            }
            // renderer.a is post-incremented, so each processed frame gets the next number.
            newTexture = faceunity.fuDualInputToTexture(data, texture, inputFlags, width, height, renderer.a++, renderer.c, width, height, frameData);
        } else {
            Log.e("FURenderer", "onDrawFrame date null");
        }
        // Sends the camera texture, not newTexture. It is sent even when processing was skipped.
        remoteVideoSource.sendFrame(texture, width, height, renderer.i, renderer.j, textureMatrix, eglContext, System.currentTimeMillis(), frameData);
        return newTexture;
    }

    @Override
    public void onEffectRemoved(@NonNull BaseEffect effect) {
        renderer.onEffectRemoved(effect);
    }

    @Override
    public void onEffectSelected(@NonNull BaseEffect effectAfter, boolean force) {
        renderer.onEffectSelected(effectAfter, force);
    }

    @Override
    public void onEffectsRemoved(String effectType) {
        renderer.onEffectsRemoved(effectType);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        AgoraRemoteBytesVideoSource source = new AgoraRemoteBytesVideoSource(rtcEngine);
        remoteVideoSource = source;
        source.initialize();
        renderer.c();
        // Synchronized because onCameraChange may add tasks from other threads while the GL thread
        // drains them.
        renderer.k = Collections.synchronizedList(new ArrayList<>());
        renderer.d = new HandlerThread("FUItemHandlerThread");
        renderer.d.start();
        renderer.e = renderer.new FUItemHandler(renderer.d.getLooper());
        if (renderer.f) {
            faceunity.fuCreateEGLContext();
        }
        // Each new surface starts its frame numbering from 0.
        renderer.a = 0;
        faceunity.fuSetExpressionCalibration(2);
        faceunity.fuSetMaxFaces(1);
        if (renderer.n) {
            renderer.onEffectSelected(TouchUpEffect.c(), true);
        }
        // Control type 2 also enables gesture recognition. Its single instance is created the
        // first time it is needed.
        if (renderer.o == 2) {
            if (GestureRecognition.a == null) {
                GestureRecognition.a = new GestureRecognition();
            }
            renderer.onEffectSelected(GestureRecognition.a, true);
        }
        for (BaseEffect effect : renderer.l) {
            renderer.onEffectSelected(effect, false);
        }
        // Default effects are applied once. They are then cleared, so a later surface does not
        // apply them again.
        renderer.l.clear();
        // Removing first keeps at most one message 4 pending.
        renderer.e.removeMessages(4);
        Handler itemHandler = renderer.e;
        itemHandler.sendMessage(Message.obtain(itemHandler, 4));
    }

    @Override
    public void onSurfaceDestroy() {
        renderer.c();
        if (remoteVideoSource != null) {
            remoteVideoSource.release();
            remoteVideoSource = null;
        }
    }
}
