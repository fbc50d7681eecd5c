// Stand-in for the Agora RTC video engine's creation settings (io.agora.rtc:full-sdk 3.x, not
// served on Maven Central).
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mAreaCode;
}
