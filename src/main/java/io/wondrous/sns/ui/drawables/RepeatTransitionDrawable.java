/*
 * TransitionDrawable that also acts as a Handler callback. Its repeatCount limits how many further
 * transitions incoming messages may trigger.
 */
package io.wondrous.sns.ui.drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Message;

public class RepeatTransitionDrawable extends TransitionDrawable implements Handler.Callback {

    public int repeatCount;

    public RepeatTransitionDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void startTransition(int durationMillis) {
        super.startTransition(durationMillis);
        throw null;
    }

    @Override
    public void reverseTransition(int duration) {
        super.reverseTransition(duration);
        throw null;
    }

    /**
     * Message 1 calls a zero-duration reverse transition and message 2 a zero-duration forward
     * one, each using up one repeat. Nothing runs once repeatCount is 0. Only message 1 reports
     * the message as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (repeatCount > 0) {
                    reverseTransition(0);
                    repeatCount--;
                }
                return true;
            case 2:
                if (repeatCount > 0) {
                    startTransition(0);
                    repeatCount--;
                }
                return false;
        }
        return false;
    }
}
