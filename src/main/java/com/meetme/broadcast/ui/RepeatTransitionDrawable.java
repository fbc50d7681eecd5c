/*
 * A layered cross-fade drawable that also acts as a Handler callback: message 1 reverses the
 * transition and message 2 starts it forward, each only while the repeat counter is positive.
 */
package com.meetme.broadcast.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Message;

public class RepeatTransitionDrawable extends TransitionDrawable implements Handler.Callback{
    /**
     * Remaining flips; each handled message 1 or 2 takes one off, so at zero further messages
     * change nothing.
     */
    public int mRepeatCount;

    public RepeatTransitionDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void startTransition(int durationMillis) {
        super.startTransition(durationMillis);
        throw new NullPointerException();
    }

    @Override
    public void reverseTransition(int duration) {
        super.reverseTransition(duration);
        throw new NullPointerException();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (mRepeatCount > 0) {
                    // Zero duration makes each flip jump straight to the end state.
                    reverseTransition(0);
                    mRepeatCount--;
                }

                return true;
            }
            case 2: {
                if (mRepeatCount > 0) {
                    startTransition(0);
                    mRepeatCount--;
                }

                return false;
            }
        }
        return false;
    }
}
