// Stand-in for the FaceUnity face-effects SDK's face tracker callback (com.faceunity, not served on
// Maven Central; its native engine can't run here).
package com.faceunity;

public interface FaceTracker {

    /** Called with each frame before it is processed: frame number, NV21 data, flags and size. */
    void trackFace(int frameId, byte[] data, int flags, int width, int height);
}
