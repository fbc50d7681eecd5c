// Stand-in for the Agora RTC video engine's renderer check (io.agora.rtc:full-sdk 3.x, not served
// on Maven Central): tells whether the device offers OpenGL ES 2.0.
package io.agora.rtc.video;

import android.app.ActivityManager;
import android.content.Context;

public class ViEAndroidGLES20 {
    public static boolean IsSupported(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }
}
