package com.meetme.broadcast;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An engine event handler that passes each event on to every handler in {@link #handlers}.
 */
public final class ListenerSet extends IRtcEngineEventHandler {

    public final Set<IRtcEngineEventHandler> handlers = new CopyOnWriteArraySet<>();

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(stats);
        }
    }
}
