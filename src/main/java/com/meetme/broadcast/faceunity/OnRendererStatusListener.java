package com.meetme.broadcast.faceunity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Receives the render events of an {@link EffectSurfaceView}: its surface's life and each camera
 * frame, for which it returns the texture to draw.
 */
public interface OnRendererStatusListener {

    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    int onDrawFrame(byte[] data, int texture, int width, int height, float[] textureMatrix, EGLContext eglContext, long frameTime);

    void onSurfaceDestroy();

    void onCameraChange(int cameraFacing, int currentCameraOrientation);
}
