// Stand-in for the Agora RTC 4 video engine's implementation class (io.agora.rtc2, not served on
// Maven Central). The stand-in has no native libraries, so there is nothing to load.
package io.agora.rtc2.internal;

public class RtcEngineImpl {

    public static synchronized boolean initializeNativeLibs() {
        return true;
    }
}
