// Stand-in for the Agora RTC video engine's pushed frame (io.agora.rtc:full-sdk 3.x, not served on
// Maven Central).
package io.agora.rtc.video;

public class AgoraVideoFrame {
    public static final int FORMAT_TEXTURE_OES = 11;

    public int format;
    public boolean syncMode;
    public int textureID;
    public float[] transform;
    public int stride;
    public int height;
    public long timeStamp;
    public int rotation;
    public javax.microedition.khronos.egl.EGLContext eglContext11;
}
