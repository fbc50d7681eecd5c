/*
 * Shows the app rating prompt when PromptHelper's canShow allows it, and keeps the prompt state
 * under its own preference key. maybeShow posts PromptFragment.showPrompt with the RATING type to
 * the main looper. It returns true right away, before the prompt is shown.
 */
package com.obbevio.prompt;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.experiments.model.Prompt;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.util.analytics.prompt.StatLogger;

/**
 * Class used to request rating from the user, the rate is opened from Fragment
 */
public class AppRatingHelper extends PromptHelper {

    public AppRatingHelper(GlobalPreferences globalPreferences, StatLogger statHandler) {
        super(globalPreferences, statHandler, "prompt_rating_state_json");
    }

    @Override
    public boolean maybeShow(
        final Prompt prompt,
        final FragmentActivity activity,
        final String myId) {
        if (canShow(prompt)) {
            // The prompt's texts and screen delay are read when the posted task runs on the main
            // thread, not when maybeShow is called.
            new Handler(Looper.getMainLooper()).post(() -> PromptFragment.showPrompt(
                activity,
                PromptFragment.PromptType.RATING,
                prompt.getTitle(),
                prompt.getMessage(),
                myId,
                prompt.getYesText(activity),
                prompt.getNoText(activity),
                prompt.getScreenDelay()));
            return true;
        }
        return false;
    }
}
