// Stand-in for the Agora RTC 4 video engine's creation settings (io.agora.rtc2, not served on
// Maven Central).
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mAreaCode;
}
