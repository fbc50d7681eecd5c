/*
 * Reports this user's typing state toward otherUserId through the conversation service. While
 * lastTypingTime lies in the future, composingRunnable sends "composing" and reposts itself every
 * 500 ms; once that time has passed it calls setActive, which sends "active" and removes any
 * pending run of the loop. pause does the same as setActive.
 */
package com.obbevio.messaging.v2;

import android.os.Handler;
import android.text.Editable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.text.TaggedTextWatcher;

public class ChatStateSender {
    public final String otherUserId;

    public final IConversationService conversationService;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    public final Handler handler = new Handler();

    public boolean destroyed;
    public boolean isComposing;
    public long lastTypingTime;
    public final Runnable composingRunnable = new Runnable() {
        @Override
        public void run() {
            if (lastTypingTime > System.currentTimeMillis()) {
                conversationService.userStateChange(otherUserId, "composing");
                handler.postDelayed(this, 500);
                isComposing = true;
            } else {
                setActive();
            }
        }
    };

    public ChatStateSender(String otherUserId, IConversationService conversationService) {
        this.otherUserId = otherUserId;
        this.conversationService = conversationService;
    }


    public abstract static class TextWatcher extends TaggedTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            onTyping();
        }

        // Called after every text change
        public abstract void onTyping();
    }

    public void pause() {
        setActive();
    }

    public void setActive() {
        if (destroyed) {
            RuntimeException e = new RuntimeException("Already destroyed");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Once destroyed is set, the call is logged as a non-fatal exception and no state is sent.
        if (destroyed) return;

        isComposing = false;
        conversationService.userStateChange(otherUserId, "active");
        handler.removeCallbacks(composingRunnable);
    }
}
