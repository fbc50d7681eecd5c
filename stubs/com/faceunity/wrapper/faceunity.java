// Stand-in for the FaceUnity face-effects SDK's native wrapper (com.faceunity.wrapper, not served on
// Maven Central; its native engine can't run here). No engine is loaded: there is no system error,
// a frame is not processed (texture 0) and the calls that set the engine up change nothing.
package com.faceunity.wrapper;

public final class faceunity {

    private faceunity() {
    }

    public static int fuGetSystemError() {
        return 0;
    }

    public static String fuGetSystemErrorString(int error) {
        return "";
    }

    /** Processes one frame; with no engine no texture is made, so it returns 0. */
    public static int fuDualInputToTexture(byte[] data, int texture, int flags, int width, int height,
            int frameId, int[] items, int outWidth, int outHeight, byte[] outData) {
        return 0;
    }

    public static void fuCreateEGLContext() {
    }

    public static void fuSetExpressionCalibration(int mode) {
    }

    public static void fuSetMaxFaces(int maxFaces) {
    }

    public static void fuDone() {
    }
}
