package com.obbevio.service;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.squareup.tape.FileObjectQueue;

import javax.inject.Inject;

/**
 * Sends the app's own log entries, kept in the log file or the log cache, to the server. The
 * impression, intent and push-response logs go through TaggedApi; no API holds an endpoint for the
 * log entries yet, so those calls end in an error.
 */
public class LoggerService extends TaggedService implements ILoggerService {

    @Inject public FileObjectQueue<TaggedLogEntry> mLogFile;
    @Inject public NetworkManager mNetworkManager;
    @Inject public TaggedLogCache mTaggedLogCache;

    public LoggerService() {
        super("LoggerService");
    }

    @Override
    public void addLog(int category, Callback<Void> cb) {
        throw new UnsupportedOperationException("no API has a log endpoint");
    }

    @Override
    public void logImpression(String name, String info) {
        mTaggedApi.logImpression(name, info);
    }

    @Override
    public void logIntent(String originScreen, String destinationScreen, String other) {
        mTaggedApi.logIntent(originScreen, destinationScreen, other);
    }

    @Override
    public void logPushResponse(long notificationId, String type, String result, Callback<Void> cb) {
        cb.onSuccess(mTaggedApi.logPushResponse(notificationId, type, result));
    }

    @Override
    public void sendLog(int category, Callback<Void> cb) {
        throw new UnsupportedOperationException("no API has a log endpoint");
    }

    @Override
    public void sendLogs(Callback<Void> cb) {
        throw new UnsupportedOperationException("no API has a log endpoint");
    }
}
