package com.meetme.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Debug commands for the mock engine, sent as local broadcasts with the action
 * "com.meetme.intent.action.MOCK".
 */
public final class MockEngine {

    /** The extra naming the engine event to report. */
    public static final String EXTRA_EVENT = "event";

    /** Reports that the engine left its channel. */
    public static final String EVENT_LEAVE_CHANNEL = "leaveChannel";

    private MockEngine() {
    }

    /**
     * Reports each received command's event to the engine's event handler; unknown events are
     * ignored.
     */
    public static final class Receiver extends BroadcastReceiver {

        private final IRtcEngineEventHandler handler;

        public Receiver(@NonNull IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (EVENT_LEAVE_CHANNEL.equals(intent.getStringExtra(EXTRA_EVENT))) {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        }
    }
}
