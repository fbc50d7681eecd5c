/*
 * log() builds the entry and stamps it with the current user id, device id, user agent and time.
 * It then appends the entry to the Tape file queue, or to the in-memory cache when the queue is
 * null. Impressions and intents skip the entry path and go straight to the logger service. The
 * device id and user agent are fixed when the logger is made, while the user id is read on each
 * call.
 */
package com.obbevio.util.analytics.tagged;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.ILoggerService;
import com.squareup.tape.FileObjectQueue;

/**
 * Writes the app's own log entries to the log file, from which the logger service sends them.
 */
public class TaggedLogger {

    public final Context mContext;
    public final ILoggerService mLoggerService;
    public final AuthenticationManager mAuthenticationManager;
    @Nullable public final FileObjectQueue<TaggedLogEntry> mLogFile;
    public final String mUserAgent;
    public final String mDeviceId;
    public final TaggedLogCache mLogCache;

    public TaggedLogger(Context context,
                        ILoggerService loggerService,
                        AuthenticationManager authenticationManager,
                        @Nullable FileObjectQueue<TaggedLogEntry> logFile,
                        String userAgent,
                        String deviceId,
                        TaggedLogCache logCache) {
        mContext = context;
        mLoggerService = loggerService;
        mAuthenticationManager = authenticationManager;
        mLogFile = logFile;
        mUserAgent = userAgent;
        mDeviceId = deviceId;
        mLogCache = logCache;
    }

    /**
     * The log file may be missing (it could not be made); the entry is then kept in the cache.
     */
    public void log(TaggedLogEntry.Builder<?> builder) {
        TaggedLogEntry entry = builder.build();
        // Read on each call rather than stored, so entries logged after a login or logout carry
        // the id current at that moment.
        entry.userId = mAuthenticationManager.getUserId();
        entry.deviceId = mDeviceId;
        entry.userAgent = mUserAgent;
        entry.timestamp = System.currentTimeMillis();
        if (mLogFile != null) {
            mLogFile.add(entry);
        } else {
            // Entries kept in the cache stay in memory only.
            mLogCache.add(entry);
        }
    }

    public void logImpression(String name, String info) {
        mLoggerService.logImpression(name, info);
    }

    public void logIntent(String originScreen, String destinationScreen, String other) {
        mLoggerService.logIntent(originScreen, destinationScreen, other);
    }
}
