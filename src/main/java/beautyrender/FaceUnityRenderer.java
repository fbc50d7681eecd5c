package beautyrender;

import android.os.HandlerThread;

import io.reactivex.FlowableEmitter;

/**
 * Draws the local frames with face effects on its own render thread. While face detection is on,
 * the detection results go to the observer.
 */
public final class FaceUnityRenderer {
    public final RenderHandler renderHandler = new RenderHandler();
    /** The texture last drawn, or -1 when none is. */
    public int textureId = -1;
    public boolean faceDetectionEnabled;
    public FlowableEmitter observer;

    /** The render thread, started on first use. */
    public static final class RenderHandler {
        private HandlerThread thread;

        public synchronized HandlerThread thread() {
            if (thread == null) {
                thread = new HandlerThread("FaceUnityRenderer");
                thread.start();
            }
            return thread;
        }

        public synchronized void release() {
            if (thread != null) {
                thread.quitSafely();
                thread = null;
            }
        }
    }
}
