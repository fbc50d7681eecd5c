// Stand-in for the FaceUnity face-effects SDK's GL helpers (com.faceunity, not served on Maven
// Central): the identity matrix, the GL error check and the texture maker.
package com.faceunity.gles.core;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

public final class GlUtil {

    /** The 4x4 identity matrix. */
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private GlUtil() {
    }

    /** Logs the GL error left by [op], if any. */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlUtil", op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** Makes a texture for [target] with linear filtering and edge clamping; returns its id. */
    public static int createTextureObject(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError("glTexParameter");
        return textures[0];
    }
}
