/*
 * Runs a task on a Handler every delayMillis while running is true, posting itself again after
 * each pass. Nothing starts it automatically: callers set running and post it once. Clearing
 * running ends the chain at the next pass.
 */
package com.obbevio.util;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.obbevio.messaging.MessagesRepeatingPullLifeCycle;

public abstract class RepeatingHandlerRunnable implements Runnable {

    @NonNull
    public final Handler handler;

    public long delayMillis;

    public boolean running;

    public RepeatingHandlerRunnable(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (running) {
            // Pull the latest messages for the enclosing life cycle
            MessagesRepeatingPullLifeCycle lifeCycle =
                    this instanceof MessagesRepeatingPullLifeCycle.MessageRepeatingHandlerRunnable
                            ? ((MessagesRepeatingPullLifeCycle.MessageRepeatingHandlerRunnable) this).lifeCycle() : null;
            if (lifeCycle != null && lifeCycle.active) {
                lifeCycle.messagesService.getLatestMessages(lifeCycle.primaryUserId, lifeCycle.conversationUserId, null,
                        lifeCycle.callback);
            }
            // running is checked again after the pull, so a flag cleared by then stops the repost.
            // A delayMillis of 0 reposts at once.
            if (running) {
                handler.postDelayed(this, delayMillis);
            }
        }
    }
}
