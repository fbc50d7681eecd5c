// Stand-in for the Agora RTC video engine's matrix helpers (io.agora.rtc:full-sdk 3.x, not served
// on Maven Central): 4x4 column-major texture matrices as android.opengl.Matrix uses them.
package io.agora.rtc.gl;

import android.opengl.Matrix;

public class RendererCommon {
    public static float[] horizontalFlipMatrix() {
        return new float[] {
                -1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                1, 0, 0, 1};
    }

    public static float[] multiplyMatrices(float[] a, float[] b) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, a, 0, b, 0);
        return result;
    }
}
