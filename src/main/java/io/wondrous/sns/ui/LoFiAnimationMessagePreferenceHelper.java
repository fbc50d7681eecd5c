package io.wondrous.sns.ui;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

/**
 * Keeps, in the given preferences, when the message about low-fidelity gift animations was shown.
 */
public class LoFiAnimationMessagePreferenceHelper {

    public final SharedPreferences preferences;

    public final SnsClock clock;

    public LoFiAnimationMessagePreferenceHelper(SharedPreferences preferences, SnsClock clock) {
        this.preferences = preferences;
        this.clock = clock;
    }
}
