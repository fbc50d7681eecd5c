/*
 * Agora RTC engine event handler that forwards one engine error code to an Android Handler as an
 * empty message.
 */
package io.wondrous.sns.broadcast;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.TimeUnit;

public class VideoEventHandler extends IRtcEngineEventHandler {

    static {
        TimeUnit.SECONDS.toMillis(5L);
    }

    public final boolean mEnabled;
    /**
     * Nullable, so onError checks it before sending; the constructor takes a non-null handler, but
     * the field is not final and may be cleared later.
     */
    @Nullable
    public Handler mHandler;

    public VideoEventHandler(@NonNull Handler handler, boolean enabled) {
        mHandler = handler;
        mEnabled = enabled;
    }

    /**
     * Occurs when an error occurs during SDK runtime.
     * @param err Error code.
     */
    @Override
    public void onError(int err) {
        // Only error code -1 is forwarded, as message 15; any other code, or a null handler, is
        // ignored.
        if (err == -1 && mHandler != null) {
            mHandler.sendEmptyMessage(15);
        }
    }
}
