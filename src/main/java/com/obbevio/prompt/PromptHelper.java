package com.obbevio.prompt;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.experiments.model.Prompt;
import com.obbevio.util.analytics.prompt.StatLogger;

/**
 * A prompt shown as a dialog, when its timing allows.
 */
public abstract class PromptHelper extends BasePrompt {

    public PromptHelper(SharedPreferences preferences, StatLogger statLogger, String key) {
        super(preferences, statLogger, key);
    }

    /**
     * Schedules the prompt when it may show; true when it was scheduled.
     */
    public abstract boolean maybeShow(Prompt prompt, FragmentActivity activity, String userId);

    @Override
    public final boolean shouldShow(FragmentActivity activity, Prompt prompt, String userId) {
        return maybeShow(prompt, activity, userId);
    }

    public boolean canShow(Prompt prompt) {
        return isEligible(prompt);
    }
}
