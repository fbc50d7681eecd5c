// Stand-in for the FaceUnity face-effects SDK's texture drawing program (com.faceunity, not served
// on Maven Central), under the shrunk names the app uses. It draws nothing: it holds no GL program
// (a), no uniform or attribute locations (c, d: matrices; e, f: position, texture coordinates) and
// a shape of no vertices (b).
package com.faceunity.gles;

import java.nio.FloatBuffer;

public class ProgramTexture2d {

    public int a;
    public final Shape b = new Shape();
    public int c = -1;
    public int d = -1;
    public int e = -1;
    public int f = -1;

    /** The drawn shape: texture coordinates (a), vertices (b) and vertex count (c). */
    public static class Shape {
        public final FloatBuffer a = FloatBuffer.allocate(0);
        public final FloatBuffer b = FloatBuffer.allocate(0);
        public final int c = 0;
    }
}
