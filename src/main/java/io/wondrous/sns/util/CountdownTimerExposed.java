/*
 * Subclasses Android's CountDownTimer to record the state and remaining time from its callbacks
 * and pass them to an optional listener. Its protected constructor fixes the total duration and
 * tick interval at zero.
 */
package io.wondrous.sns.util;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

public class CountdownTimerExposed extends CountDownTimer {

    public enum CountdownTimerExposedState {
        IDLE,
        RUNNING,
        FINISHED
    }

    public interface CountdownTimerListener {
        void onCountdownTimerFinished();

        void onCountdownTimerTick(long remainingMillis);
    }

    /**
     * Starts as null, not IDLE; ticks set RUNNING and finishing sets FINISHED, and nothing here
     * assigns IDLE.
     */
    public CountdownTimerExposedState state;
    public long remainingMillis;
    @Nullable
    public CountdownTimerListener listener;

    protected CountdownTimerExposed() {
        super(0, 0);
    }

    @Override
    public void onFinish() {
        this.remainingMillis = 0L;
        this.state = CountdownTimerExposedState.FINISHED;
        if (listener != null) {
            listener.onCountdownTimerFinished();
            // Clearing after the finish callback means a listener hears one finish; a new listener
            // must be set to follow another run.
            this.listener = null;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.state = CountdownTimerExposedState.RUNNING;
        this.remainingMillis = millisUntilFinished;
        if (listener != null) {
            listener.onCountdownTimerTick(millisUntilFinished);
        }
    }

    @Override
    public String toString() {
        // Duration is written as the literal 0, matching the zero passed to the superclass, e.g.
        // "RUNNING duration=0 remaining=1500", or "null duration=0 remaining=0" before any
        // callback.
        return String.valueOf(this.state) + " duration=" + 0 + " remaining=" + remainingMillis;
    }

}
