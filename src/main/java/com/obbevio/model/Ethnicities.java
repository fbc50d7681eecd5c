/*
 * Maps each Ethnicity value to the string resource of its label. Any value without its own case
 * gets the "other" label.
 */
package com.obbevio.model;

import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.Ethnicity;

/**
 * Labels of the ethnicities a search can filter on.
 */
public final class Ethnicities {

    private Ethnicities() {
    }

    @StringRes
    public static int getStringResId(Ethnicity ethnicity) {
        // A null ethnicity throws NullPointerException here, before any case is checked.
        switch (ethnicity) {
            case AFRICAN_AMERICAN:
                return R.string.ethnicity_african_american;
            case ASIAN:
                return R.string.ethnicity_asian;
            case BLACK_AFRICAN:
                return R.string.ethnicity_black_african;
            case CAUCASIAN:
                return R.string.ethnicity_caucasian;
            case EAST_INDIAN:
                return R.string.ethnicity_east_indian;
            case HISPANIC:
                return R.string.ethnicity_hispanic;
            case MIDDLE_EASTERN:
                return R.string.ethnicity_middle_eastern;
            case NATIVE_AMERICAN:
                return R.string.ethnicity_native_american;
            case PACIFIC_ISLANDER:
                return R.string.ethnicity_pacific_islander;
            // Any enum value not listed above, such as one added to Ethnicity without a case here,
            // gets the generic label instead of failing.
            default:
                return R.string.ethnicity_other;
        }
    }
}
