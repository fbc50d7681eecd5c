/*
 * Offers the relax-privacy prompt only to users whose contact privacy is not already "everyone".
 * Its prompt state lives in the global shared preferences under its own key, while the privacy
 * setting is read from the per-user preferences for userId. When allowed, it posts
 * PromptFragment.showPrompt with the RELAX_PRIVACY type to the main looper and returns true before
 * the prompt appears.
 */
package com.obbevio.prompt;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.experiments.model.Prompt;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.prompt.StatLogger;

public class RelaxPrivacyHelper extends PromptHelper {

    @NonNull
    public final SharedPreferencesFactory preferencesFactory;

    public RelaxPrivacyHelper(
        SharedPreferencesFactory preferencesFactory,
        StatLogger statHandler) {
        super(
            preferencesFactory.getGlobalSharedPreferences(),
            statHandler,
            "prompt_relax_privacy_state_json");
        this.preferencesFactory = preferencesFactory;
    }

    @Override
    public boolean maybeShow(
        final Prompt prompt,
        final FragmentActivity activity,
        final String userId) {
        // A missing preference reads as the empty string, which is not "everyone", so such users
        // can still be prompted.
        boolean allowEveryone = preferencesFactory
            .getUserSharedPreferences(userId)
            .getString("pref_key_contact_privacy", "")
            .equals("everyone");
        // The privacy check comes first, so canShow is never consulted when contact privacy is
        // already "everyone".
        if (!allowEveryone && canShow(prompt)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    PromptFragment.showPrompt(
                        activity,
                        PromptFragment.PromptType.RELAX_PRIVACY,
                        prompt.getTitle(),
                        prompt.getMessage(),
                        userId,
                        prompt.getYesText(activity),
                        prompt.getNoText(activity),
                        prompt.getScreenDelay());
                }
            });
            return true;
        }
        return false;
    }
}
