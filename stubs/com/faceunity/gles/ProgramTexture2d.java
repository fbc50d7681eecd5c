// Stand-in for the FaceUnity face-effects SDK's texture drawing program (com.faceunity, not served
// on Maven Central), under the field names of the GL helpers it is built on. It draws nothing: it
// holds no GL program, no uniform or attribute locations (the matrices; position and texture
// coordinates) and a shape of no vertices.
package com.faceunity.gles;

import java.nio.FloatBuffer;

public class ProgramTexture2d {

    public int mProgramHandle;
    public final Drawable2d mDrawable2d = new Drawable2d();
    public int muMVPMatrixLoc = -1;
    public int muTexMatrixLoc = -1;
    public int maPositionLoc = -1;
    public int maTextureCoordLoc = -1;

    /** The drawn shape: texture coordinates, vertices and vertex count. */
    public static class Drawable2d {
        public final FloatBuffer mTexCoordArray = FloatBuffer.allocate(0);
        public final FloatBuffer mVertexArray = FloatBuffer.allocate(0);
        public final int mVertexCount = 0;
    }
}
