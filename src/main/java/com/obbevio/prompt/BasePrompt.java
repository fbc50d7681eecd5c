package com.obbevio.prompt;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.experiments.model.Prompt;
import com.obbevio.util.analytics.prompt.StatLogger;

import org.joda.time.Duration;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decides when a prompt may show again, from the answers the user gave it. The state is kept as
 * JSON in the preferences under the prompt's key.
 */
public abstract class BasePrompt {

    static final String SHOWN = "shown";
    static final String CANCELLED = "cancelled";
    static final String DECLINED = "declined";
    static final String ACCEPTED = "accepted";

    public final SharedPreferences mPreferences;
    public final StatLogger mStatLogger;
    public final String mKey;

    public BasePrompt(SharedPreferences preferences, StatLogger statLogger, String key) {
        mPreferences = preferences;
        mStatLogger = statLogger;
        mKey = key;
    }

    /**
     * True when the prompt was shown or scheduled.
     */
    public abstract boolean shouldShow(FragmentActivity activity, Prompt prompt, String userId);

    /**
     * A prompt once accepted never shows again. Otherwise each wait of the prompt must have passed.
     * A true answer counts as a showing.
     */
    public synchronized boolean isEligible(Prompt prompt) {
        JSONObject state = readState();
        if (state.optLong(ACCEPTED) > 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (!passed(mStatLogger.getFirstSeen(), prompt.min, now)
            || !passed(state.optLong(SHOWN), prompt.show, now)
            || !passed(state.optLong(CANCELLED), prompt.backoff, now)
            || !passed(state.optLong(DECLINED), prompt.ignore, now)) {
            return false;
        }
        saveTime(state, SHOWN, now);
        return true;
    }

    public synchronized void onPromptAccepted() {
        saveTime(readState(), ACCEPTED, System.currentTimeMillis());
    }

    public synchronized void onPromptDeclined() {
        saveTime(readState(), DECLINED, System.currentTimeMillis());
    }

    public synchronized void onPromptCancelled() {
        saveTime(readState(), CANCELLED, System.currentTimeMillis());
    }

    private static boolean passed(long since, Duration wait, long now) {
        return since == 0 || wait == null || now - since >= wait.getMillis();
    }

    private JSONObject readState() {
        try {
            return new JSONObject(mPreferences.getString(mKey, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void saveTime(JSONObject state, String name, long time) {
        try {
            state.put(name, time);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPreferences.edit().putString(mKey, state.toString()).apply();
    }
}
