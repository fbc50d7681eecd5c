/*
 * Tracks which users are currently typing, based on "message_user_state" realtime events, and
 * notifies listeners registered for a given user. Each composing event creates or refreshes an
 * entry that expires 2 seconds later, and any other state removes the entry at once. A
 * self-reposting handler task removes expired entries; start schedules that task and stop cancels
 * it. State updates from events and the notifications they cause run as tasks posted to the
 * handler.
 */
package com.obbevio.socketio;

import android.os.Handler;

import androidx.collection.LruCache;

import com.obbevio.socketio.data.ChatStateEventData;
import com.obbevio.socketio.data.EventData;

import java.util.ArrayList;

public class ChatStateProcessor extends EventTypeProcessor {

    /**
     * How long a user counts as composing after their last composing event.
     */
    private static final long COMPOSING_TIMEOUT_MS = 2000L;

    public final Handler handler = new Handler();
    /**
     * Keyed by user id and capped at 1024 users, beyond which the least recently used entries are
     * evicted. The presence of an entry is what isUserComposing reports.
     */
    public final LruCache<String, UserEntry> userEntries;
    public final ArrayList<ChatStateListener> listeners;
    public Runnable expiryRunnable = new Runnable() {
        @Override
        public void run() {
            // Drop expired entries and reschedule for when the next item will expire.
            long now = System.currentTimeMillis();
            // The next check is never more than one timeout away. For example, with one entry
            // expiring 500 ms from now the task reruns in 500 ms, and with no entries it reruns in
            // 2000 ms.
            long nextTimeout = now + COMPOSING_TIMEOUT_MS;
            // Entries are gathered in a first pass and removed in a second. An entry expiring
            // exactly now survives until the next run, because the test is strict.
            ArrayList<UserEntry> expired = new ArrayList<>();
            for (UserEntry userEntry : userEntries.snapshot().values()) {
                if (userEntry.expiresAtMillis < now) {
                    expired.add(userEntry);
                } else {
                    nextTimeout = Math.min(nextTimeout, userEntry.expiresAtMillis);
                }
            }

            for (UserEntry userEntry : expired) {
                userEntries.remove(userEntry.userId);
                notifyComposingStopped(userEntry.userId);
            }

            // Reposts itself, so the task keeps running until stop removes it.
            handler.postDelayed(expiryRunnable, nextTimeout - now);
        }
    };

    public ChatStateProcessor() {
        super("message_user_state");

        this.userEntries = new LruCache<>(1024);
        this.listeners = new ArrayList<>();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(expiryRunnable);
    }

    @Override
    public void start() {
        // The first expiry check runs one timeout after start.
        this.handler.postDelayed(expiryRunnable, COMPOSING_TIMEOUT_MS);
    }

    @Override
    public void processEvent(EventData eventData, RealtimeEventProcessor eventProcessor) {
        ChatStateEventData data = (ChatStateEventData) eventData;
        onChatStateEvent(data);
    }

    public void addListener(ChatStateListener listener) {
        // Duplicate registrations are ignored, but the current-state callback is posted on every
        // call. Posting makes that callback asynchronous and places it after any chat-state
        // updates already queued on the handler.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // Notify right away with the current state
        handler.post(() -> {
            if (isUserComposing(listener.userId)) {
                listener.onComposingStarted(listener.userId);
            } else {
                listener.onComposingStopped(listener.userId);
            }
        });
    }

    public boolean isUserComposing(String userId) {
        // LruCache.get also marks the entry as recently used.
        return userEntries.get(userId) != null;
    }

    public void notifyComposingStopped(String userId) {
        for (ChatStateListener listener : listeners) {
            // Only listeners registered for this user id are told.
            if (userId.equals(listener.userId)) {
                listener.onComposingStopped(userId);
            }
        }
    }

    public void onChatStateEvent(final ChatStateEventData data) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Any state other than "composing", including null, counts as stopped.
                boolean composing = "composing".equals(data.state());
                String userId = data.userId();

                // Stop notifications fire even if the user had no entry.
                if (!composing) {
                    userEntries.remove(userId);
                    notifyComposingStopped(userId);
                    return;
                }

                long now = System.currentTimeMillis();
                UserEntry userEntry = userEntries.get(userId);
                // Only the first composing event of a run notifies started; later ones just push
                // the expiry forward. For example, events at t=0 and t=1500 ms give one start
                // callback and an expiry at 3500 ms.
                if (userEntry == null) {
                    userEntry = new UserEntry(userId);
                    userEntries.put(userEntry.userId, userEntry);

                    String senderId = userEntry.userId;
                    for (ChatStateListener listener : listeners) {
                        if (senderId.equals(listener.userId)) {
                            listener.onComposingStarted(senderId);
                        }
                    }
                }
                userEntry.expiresAtMillis = now + COMPOSING_TIMEOUT_MS;
            }
        });
    }

    /**
     * Mutable expiry record. expiresAtMillis is set right after the entry is created and updated
     * on each composing event.
     */
    public static class UserEntry {
        public long expiresAtMillis;
        public final String userId;

        public UserEntry(String userId) {
            this.userId = userId;
        }
    }

    /**
     * A listener watches exactly one user, fixed at construction, and receives callbacks only for
     * that id.
     */
    public static abstract class ChatStateListener {
        public final String userId;

        public ChatStateListener(String userId) {
            this.userId = userId;
        }

        public abstract void onComposingStarted(String userId);
        public abstract void onComposingStopped(String userId);
    }
}
