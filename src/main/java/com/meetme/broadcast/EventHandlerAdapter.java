package com.meetme.broadcast;

import androidx.annotation.NonNull;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;

/**
 * The engine the mock set-up runs on: an engine made without the native library, whose events go
 * to the given handler (the same handler the mock engine receiver reports to).
 */
public final class EventHandlerAdapter extends RtcEngine {

    public EventHandlerAdapter(@NonNull IRtcEngineEventHandler handler) {
        super(configFor(handler));
    }

    private static RtcEngineConfig configFor(IRtcEngineEventHandler handler) {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mEventHandler = handler;
        return config;
    }
}
