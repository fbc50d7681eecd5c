package com.obbevio.experiments.variant;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.experiment.StringExperiment;

/**
 * Whether browse hides the users' locations: the experiment's value lists, comma separated, the
 * viewer countries where locations are hidden ("*" for all of them).
 */
public final class BrowseHideLocationVariant {

    public static final StringExperiment EXPERIMENT =
            StringExperiment.createUserExperiment("prime_android_browse_hide_location", "");

    private BrowseHideLocationVariant() {
    }

    public static boolean hideLocation(ExperimentsManager experimentsManager, String country) {
        String value = EXPERIMENT.getVariant(experimentsManager).getValue();
        for (String code : value.split(",")) {
            String trimmed = code.trim();
            if (trimmed.equals("*") || (country != null && trimmed.equalsIgnoreCase(country))) {
                return true;
            }
        }
        return false;
    }
}
