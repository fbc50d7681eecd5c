package com.obbevio.view.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 *
 * An OnTouchListener class that can only wrap an OnClickListener but will invoke
 * the OnClickListener automatically if the view is held in the pressed state.
 *
 * A common UI pattern is to see a view held down and respond continually as by
 * auto-repeat keys on a keyboard.  The question is, how do you know when to stop repeating?
 * This class implements this UI pattern.
 *
 * Simply wrap the OnClickListener (rather than setting it on the the View or Button)
 * and pass in this new AutoRepeatOnTouchListener object as the View's OnTouchListener.
 */
public final class AutoRepeatOnTouchListener implements View.OnTouchListener {
    /**
     * Both delays are in milliseconds. The first repeat waits 200 ms and later ones follow every
     * 150 ms.
     */
    public final int initialDelay = 200;
    public final int repeatInterval = 150; // just over 6.6 per second
    public final Handler handler = new Handler();
    public final View.OnClickListener clickListener;

    public boolean repeating;
    public boolean released;
    public View targetView;

    /**
     * Create a new AutoRepeatOnTouchListener as a wrapper around the OnClickListener.
     */
    public AutoRepeatOnTouchListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * If a finger is held down in the pressed state for longer than a short initial
     * delay, repeatRunnable then calls the click listener at a constant interval.
     */
    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The click fires before released is checked. A tap lifted within the initial delay
            // still gives exactly one click, once the delay has passed.
            clickListener.onClick(targetView);

            if (released) {
                handler.removeCallbacks(repeatRunnable);
                targetView = null;
                repeating = false;
            } else {
                handler.postDelayed(this, repeatInterval);
                repeating = true;
            }
        }
    };

    /**
     * Override the OnTouch event and detect if the finger has entered into the pressed state.
     */
    @Override public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release only sets a flag. The loop stops on its next run, after one more click.
                // Returning true means the view's own touch handling never sees the event.
                released = true;
                return true;
            case MotionEvent.ACTION_DOWN:
                released = false;
                // While a loop is running, a new press only clears released so that loop keeps
                // going. Posting again would add a second runnable and double the rate.
                if (repeating) {
                    return true;
                } else {
                    handler.removeCallbacks(repeatRunnable);
                    handler.postDelayed(repeatRunnable, initialDelay);
                    repeating = true;
                    targetView = v;
                    return true;
                }
        }
        // Other actions, such as move, are not consumed.
        return false;
    }
}
