/*
 * Describes one experiment by its server-side name, whether it is assigned per user or per device,
 * a default variant and the allowed variants. getVariant asks the ExperimentsManager for the raw
 * assigned text and matches it against the variants through ExperimentUtils.createVariantFrom. It
 * falls back to the default when nothing is assigned or when the text matches no variant.
 */
package com.obbevio.experiments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.variant.Variant;

/**
 * A named switch whose variant comes from the experiments the server assigned, read through the
 * ExperimentsManager; the default variant stands while none is assigned.
 */
public class Experiment<T extends Variant> {
    private final String mName;
    private final ExperimentType mExperimentType;
    private final T mDefaultVariant;
    private final T[] mVariants;

    public Experiment(String name, ExperimentType experimentType, @NonNull T defaultVariant, T[] variants) {
        mName = name;
        mExperimentType = experimentType;
        mDefaultVariant = defaultVariant;
        mVariants = variants;
    }

    /**
     * The USER or DEVICE type is returned by getExperimentType, and ExperimentsManager.getValue
     * hands it to the source manager together with the name.
     */
    public static <T extends Variant> Experiment<T> createUserExperiment(String name, @NonNull T defaultVariant, T[] variants) {
        return new Experiment<>(name, ExperimentType.USER, defaultVariant, variants);
    }

    public static <T extends Variant> Experiment<T> createDeviceExperiment(String name, @NonNull T defaultVariant, T[] variants) {
        return new Experiment<>(name, ExperimentType.DEVICE, defaultVariant, variants);
    }

    public String getName() {
        return mName;
    }

    public ExperimentType getExperimentType() {
        return mExperimentType;
    }

    public T getDefaultVariant() {
        return mDefaultVariant;
    }

    public T[] getVariants() {
        return mVariants;
    }

    public T parseVariant(@Nullable String value) {
        return parseVariant(value, mDefaultVariant);
    }

    /**
     * Matching compares the text with String.valueOf of each variant's value in array order, so
     * the first equal variant wins. For example, "3" matches a variant whose value is the integer
     * 3. Null or no match returns the given default.
     */
    public T parseVariant(@Nullable String value, T defaultVariant) {
        return ExperimentUtils.createVariantFrom(value, mVariants, defaultVariant);
    }

    public T getVariant(ExperimentsManager experimentsManager) {
        String value = experimentsManager.getValue(this);
        // A null value goes straight to the default without scanning. A non-null value that
        // matches nothing also ends at the default, through parseVariant.
        return value == null ? mDefaultVariant : parseVariant(value);
    }
}
