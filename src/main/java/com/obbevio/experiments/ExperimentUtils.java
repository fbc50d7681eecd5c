package com.obbevio.experiments;

import androidx.annotation.Nullable;

import com.obbevio.experiments.variant.Variant;

public final class ExperimentUtils {
    private ExperimentUtils() {
    }

    /**
     * Returns the variant whose value reads as the given text, or the default when none does.
     */
    public static <T extends Variant> T createVariantFrom(@Nullable String value, T[] variants, T defaultVariant) {
        if (value != null) {
            for (T variant : variants) {
                if (value.equals(String.valueOf(variant.getValue()))) {
                    return variant;
                }
            }
        }
        return defaultVariant;
    }
}
