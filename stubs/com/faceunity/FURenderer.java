// Stand-in for the FaceUnity face-effects SDK's renderer (com.faceunity, not served on Maven Central;
// its native engine can't run here). It keeps the settings, queued tasks and applied effects that
// its callers read and write, under the field names of the SDK's demo renderer; with no engine it loads no item and draws nothing.
package com.faceunity;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.faceunity.entity.BaseEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FURenderer implements OnFUControlListener {

    /** Number of the next frame to process. */
    public int mFrameId;
    /** Handles of the loaded items, passed with each frame; none are loaded. */
    public int[] mItemsArray = new int[0];
    /** Thread and handler that load items off the GL thread. */
    public HandlerThread mFuItemHandlerThread;
    public Handler mFuItemHandler;
    /** Whether the renderer makes its own EGL context. */
    public boolean mIsCreateEGLContext;
    /** Input flags of each frame. */
    public int mInputTextureType;
    public int mInputImageFormat;
    /** Camera orientation and facing of the frames. */
    public int mInputImageOrientation;
    public int mCameraFacing;
    /** Tasks queued for the GL thread; null until the surface is created. */
    public List<Runnable> mEventQueue;
    /** Effects to apply once the surface is created. */
    public final List<BaseEffect> mDefaultEffects = new ArrayList<>();
    public Context mContext;
    /** Whether the touch-up effect is applied when the surface is created. */
    public boolean mTouchUpEnabled;
    /** Control type; 2 also recognises gestures. */
    public int mControlType;
    /** Whether each frame goes to the face tracker first. */
    public boolean mFaceTrackingEnabled;
    public FaceTracker mFaceTracker;

    private final List<BaseEffect> applied = new ArrayList<>();

    public FURenderer(boolean createEGLContext, Object unused) {
        this.mIsCreateEGLContext = createEGLContext;
    }

    /** Releases the item thread and the applied effects. */
    public void release() {
        if (mFuItemHandlerThread != null) {
            mFuItemHandlerThread.quitSafely();
            mFuItemHandlerThread = null;
        }
        mFuItemHandler = null;
        synchronized (applied) {
            applied.clear();
        }
    }

    @Override
    public void onEffectRemoved(BaseEffect effect) {
        synchronized (applied) {
            applied.remove(effect);
        }
    }

    @Override
    public void onEffectSelected(BaseEffect effect, boolean force) {
        synchronized (applied) {
            if (force || !applied.contains(effect)) {
                applied.remove(effect);
                applied.add(effect);
            }
        }
    }

    @Override
    public void onEffectsRemoved(String effectType) {
        synchronized (applied) {
            for (Iterator<BaseEffect> it = applied.iterator(); it.hasNext(); ) {
                if (effectType.equals(it.next().getType())) {
                    it.remove();
                }
            }
        }
    }

    /** Settings that the caller copies into a new renderer. */
    public static class Builder {
        public boolean createEGLContext;
        public int inputTextureType;
        public int inputImageFormat;
        public int inputImageOrientation;
        public int controlType;
        public boolean touchUpEnabled;
        public int cameraFacing;
        public Context context;
        public List<BaseEffect> defaultEffects;
    }

    /** Loads items off the GL thread; with no engine there is nothing to load. */
    public class FUItemHandler extends Handler {

        public FUItemHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
