/*
 * Fans engine callbacks out to every handler in the set, so several listeners can share one
 * engine. Only the callbacks overridden here are passed on; any other engine event reaches none of
 * the handlers.
 */
package com.meetme.broadcast;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An engine event handler that passes each event on to every handler in {@link #handlers}.
 */
public final class ListenerSet extends IRtcEngineEventHandler {

    /**
     * A copy-on-write set: the same handler added twice is called once per event, and handlers may
     * be added or removed during dispatch, from any thread, without disturbing a loop in progress.
     */
    public final Set<IRtcEngineEventHandler> handlers = new CopyOnWriteArraySet<>();

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // Each loop walks a snapshot in insertion order: a handler removed mid-loop still gets
        // this event, and one that throws keeps the later ones from getting it.
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onError(int err) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onError(err);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onConnectionLost() {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onConnectionInterrupted() {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onConnectionInterrupted();
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    /**
     * The same stats object goes to every handler, so a change one handler makes to it is seen by
     * those after it.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRtcStats(stats);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLocalVideoStats(stats);
        }
    }

    /**
     * With no handlers the event is dropped; it is not kept for handlers added later.
     */
    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRemoteVideoStats(stats);
        }
    }
}
