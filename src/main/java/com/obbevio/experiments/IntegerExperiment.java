/*
 * An experiment whose variants are integers parsed from the served string. The factories build
 * user-scoped experiments with no fixed variant list, and parseVariant logs any value it cannot
 * parse and falls back to the default variant.
 */
package com.obbevio.experiments;

import android.util.Log;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.variant.IntegerVariant;

public class IntegerExperiment extends Experiment<IntegerVariant> {
    private static final String TAG = IntegerExperiment.class.getSimpleName();

    public IntegerExperiment(String name, ExperimentType experimentType, @NonNull IntegerVariant defaultVariant, IntegerVariant[] variants) {
        super(name, experimentType, defaultVariant, variants);
    }

    public static IntegerExperiment createUserExperiment(String name, int defaultVariant) {
        return createUserExperiment(name, IntegerVariant.from(defaultVariant));
    }

    public static IntegerExperiment createUserExperiment(String name, IntegerVariant defaultVariant) {
        return new IntegerExperiment(name, ExperimentType.USER, defaultVariant, IntegerVariant.EMPTY_VARIANTS);
    }

    @Override
    public IntegerVariant parseVariant(String variant) {
        IntegerVariant res;
        try {
            // parseInt throws NumberFormatException on null, blank, decimal or out-of-range input
            // such as "3000000000", so each of these yields the default variant.
            int intVariant = Integer.parseInt(variant);
            res = new IntegerVariant(intVariant);
        } catch (NumberFormatException exception) {
            Log.e(TAG, "Error while parsing variant " + variant + " for experiment " + getName());
            res = getDefaultVariant();
        }
        return res;
    }
}
