/*
 * Prompt registered under the key "gps_tooltip_browse_screen" that shows exactly when the base
 * class finds the given prompt eligible; the activity and string arguments play no part in the
 * decision.
 */
package com.obbevio.browse;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.experiments.model.Prompt;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.prompt.BasePrompt;
import com.obbevio.util.analytics.prompt.StatLogger;

public final class GpsTooltipPrompt extends BasePrompt
{
    public final int variant;

    public GpsTooltipPrompt(UserPreferences userPreferences, StatLogger statsLogger, int variant) {
        super(userPreferences, statsLogger, "gps_tooltip_browse_screen");
        this.variant = variant;
    }

    @Override
    public final boolean shouldShow(FragmentActivity fragmentActivity, Prompt prompt, String s) {
        return isEligible(prompt);
    }
}
