/*
 * Connects EffectSurfaceView to the FaceUnity renderer and an Agora video source. The constructor
 * copies builder settings into a new FURenderer. onSurfaceCreated, on the GL thread, replaces the
 * remote video source, rebuilds the renderer's event queue, item handler thread and frame counter,
 * and selects the starting effects. onDrawFrame runs queued tasks, tracks faces, renders each
 * frame into a new texture and sends the frame to the remote source. onCameraChange queues a
 * renderer task, the effect callbacks forward to the renderer, and onSurfaceDestroy releases both.
 */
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

public class FUManager implements OnRendererStatusListener, OnFUControlListener {
    public final FURenderer renderer;
    /**
     * Replaced on each surface creation and cleared on destroy; onDrawFrame uses it for every
     * frame.
     */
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
        builder.inputTextureType = 1;
        builder.createEGLContext = false;
        // Touch-up is switched on by the shareEGLContext argument.
        builder.touchUpEnabled = shareEGLContext;
        builder.context = context.getApplicationContext();
        builder.defaultEffects = defaultEffectList;
        builder.controlType = controlType;
        // Builder fields are copied straight into the renderer. The image format, orientation and
        // camera facing are never set here, so they keep their defaults.
        FURenderer fuRenderer = new FURenderer(builder.createEGLContext, null);
        fuRenderer.mInputTextureType = builder.inputTextureType;
        fuRenderer.mInputImageFormat = builder.inputImageFormat;
        fuRenderer.mInputImageOrientation = builder.inputImageOrientation;
        fuRenderer.mCameraFacing = builder.cameraFacing;
        fuRenderer.mTouchUpEnabled = builder.touchUpEnabled;
        fuRenderer.mContext = builder.context;
        List<BaseEffect> effects = builder.defaultEffects;
        // With a null list, no default effects are selected on surface creation.
        if (effects != null) {
            fuRenderer.mDefaultEffects.addAll(effects);
        }
        fuRenderer.mControlType = builder.controlType;
        renderer = fuRenderer;
    }

    @Override
    public void onCameraChange(int cameraFacing, int currentCameraOrientation) {
        // Dropping the buffer makes the next draw allocate one for the new camera's frame size.
        frameBuffer = null;
        // A task is queued only when the facing or the orientation differs from the renderer's
        // current values.
        if (renderer.mCameraFacing != cameraFacing || renderer.mInputImageOrientation != currentCameraOrientation) {
            FURenderer$2 cameraChangeTask = new FURenderer$2(renderer, cameraFacing, currentCameraOrientation);
            List<Runnable> pendingTasks = renderer.mEventQueue;
            // Before onSurfaceCreated the queue may be null, and then the change is not queued.
            if (pendingTasks != null) {
                pendingTasks.add(cameraChangeTask);
            }
        }
    }

    @Override
    public int onDrawFrame(byte[] data, int texture, int width, int height, float[] textureMatrix, EGLContext eglContext, long frameTime) {
        int length = data.length;
        byte[] frameData = frameBuffer;
        // Double-checked under this lock. The buffer is replaced only when the frame is longer, so
        // a 345600-byte frame reuses an existing 518400-byte buffer.
        if (frameData == null || length > frameData.length) {
            synchronized (this) {
                if ((frameData = frameBuffer) == null || length > frameData.length) {
                    frameData = new byte[length];
                }
                frameBuffer = frameData;
            }
        }

        int newTexture = 0;
        // With an invalid texture or size nothing is rendered and 0 is returned, but the frame is
        // still sent below.
        if (texture > 0 && width > 0 && height > 0) {
            int systemError = faceunity.fuGetSystemError();
            if (systemError != 0) {
                Log.e("FURenderer", "fuGetSystemErrorString " + faceunity.fuGetSystemErrorString(systemError));
            }
            // run tasks queued from other threads on the GL thread
            while (!renderer.mEventQueue.isEmpty()) {
                renderer.mEventQueue.remove(0).run();
            }
            // Input flags combine texture type and image format.
            int baseFlags = renderer.mInputTextureType | renderer.mInputImageFormat;
            // extra flag 0x20 when the camera facing is 1 (front)
            int inputFlags = renderer.mCameraFacing == 1 ? baseFlags | 0x20 : baseFlags;
            if (renderer.mFaceTrackingEnabled) {
                FaceTracker faceTracker = renderer.mFaceTracker;
                if (faceTracker != null) {
                    // Tracking uses the frame id before fuDualInputToTexture increments it.
                    faceTracker.trackFace(renderer.mFrameId, data, inputFlags, width, height);
                }
            }
            // renderer.mFrameId is post-incremented, so each processed frame gets the next number.
            newTexture = faceunity.fuDualInputToTexture(data, texture, inputFlags, width, height, renderer.mFrameId++, renderer.mItemsArray, width, height, frameData);
        } else {
            Log.e("FURenderer", "onDrawFrame date null");
        }
        // Sends the camera texture rather than newTexture, together with frameData and a
        // wall-clock timestamp instead of frameTime.
        remoteVideoSource.sendFrame(texture, width, height, renderer.mInputImageOrientation, renderer.mCameraFacing, textureMatrix, eglContext, System.currentTimeMillis(), frameData);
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
        // The old source is released so only one stays initialized.
        if (remoteVideoSource != null) {
            remoteVideoSource.release();
        }
        AgoraRemoteBytesVideoSource source = new AgoraRemoteBytesVideoSource(rtcEngine);
        remoteVideoSource = source;
        source.initialize();
        // Releases the previous renderer state before its queue and handler thread are rebuilt.
        renderer.release();
        // Synchronized because other threads add tasks while the GL thread drains the list.
        renderer.mEventQueue = Collections.synchronizedList(new ArrayList<>());
        renderer.mFuItemHandlerThread = new HandlerThread("FUItemHandlerThread");
        renderer.mFuItemHandlerThread.start();
        renderer.mFuItemHandler = renderer.new FUItemHandler(renderer.mFuItemHandlerThread.getLooper());
        if (renderer.mIsCreateEGLContext) {
            faceunity.fuCreateEGLContext();
        }
        // Restarts frame numbering for the new surface.
        renderer.mFrameId = 0;
        faceunity.fuSetExpressionCalibration(2);
        // Face tracking is limited to one face.
        faceunity.fuSetMaxFaces(1);
        if (renderer.mTouchUpEnabled) {
            renderer.onEffectSelected(TouchUpEffect.getInstance(), true);
        }
        // Control type 2 adds the shared GestureRecognition instance, which is created on first
        // use.
        if (renderer.mControlType == 2) {
            if (GestureRecognition.instance == null) {
                GestureRecognition.instance = new GestureRecognition();
            }
            renderer.onEffectSelected(GestureRecognition.instance, true);
        }
        for (BaseEffect effect : renderer.mDefaultEffects) {
            renderer.onEffectSelected(effect, false);
        }
        // Cleared so the default effects are selected only on the first surface creation.
        renderer.mDefaultEffects.clear();
        // Removes any pending message 4 before sending one, so only one is queued.
        renderer.mFuItemHandler.removeMessages(4);
        Handler itemHandler = renderer.mFuItemHandler;
        itemHandler.sendMessage(Message.obtain(itemHandler, 4));
    }

    @Override
    public void onSurfaceDestroy() {
        // Releases renderer state and the remote source; onSurfaceCreated rebuilds both.
        renderer.release();
        if (remoteVideoSource != null) {
            remoteVideoSource.release();
            remoteVideoSource = null;
        }
    }
}
