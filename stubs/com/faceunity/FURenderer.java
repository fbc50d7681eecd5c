// Stand-in for the FaceUnity face-effects SDK's renderer (com.faceunity, not served on Maven Central;
// its native engine can't run here). It keeps the settings, queued tasks and applied effects that
// its callers read and write; with no engine it loads no item and draws nothing.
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
    public int a;
    /** Handles of the loaded items, passed with each frame; none are loaded. */
    public int[] c = new int[0];
    /** Thread and handler that load items off the GL thread. */
    public HandlerThread d;
    public Handler e;
    /** Whether the renderer makes its own EGL context. */
    public boolean f;
    /** Input flags of each frame. */
    public int g;
    public int h;
    /** Camera orientation and facing of the frames. */
    public int i;
    public int j;
    /** Tasks queued for the GL thread; null until the surface is created. */
    public List<Runnable> k;
    /** Effects to apply once the surface is created. */
    public final List<BaseEffect> l = new ArrayList<>();
    public Context m;
    /** Whether the touch-up effect is applied when the surface is created. */
    public boolean n;
    /** Control type; 2 also recognises gestures. */
    public int o;
    /** Whether each frame goes to the face tracker q first. */
    public boolean p;
    public FaceTracker q;

    private final List<BaseEffect> applied = new ArrayList<>();

    public FURenderer(boolean createEGLContext, Object unused) {
        this.f = createEGLContext;
    }

    /** Releases the item thread and the applied effects. */
    public void c() {
        if (d != null) {
            d.quitSafely();
            d = null;
        }
        e = null;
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
        public boolean a;
        public int b;
        public int c;
        public int d;
        public int e;
        public boolean f;
        public int g;
        public Context h;
        public List<BaseEffect> i;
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
