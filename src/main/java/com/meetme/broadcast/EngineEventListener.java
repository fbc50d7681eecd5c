package com.meetme.broadcast;

import androidx.annotation.NonNull;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The service's own engine listener: once the engine has left its channel there is no stream to
 * keep in the foreground, so the service's foreground notification goes.
 */
public final class EngineEventListener extends IRtcEngineEventHandler {

    private final BroadcastService service;

    public EngineEventListener(@NonNull BroadcastService service) {
        this.service = service;
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        if (!service.isDestroyed()) {
            service.stopForeground(true);
        }
    }
}
