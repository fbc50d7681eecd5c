/*
 * Checks variant lookups by assigned value: "2" maps to a known variant, while an unknown value or
 * null falls back to DEFAULT.
 */
package com.obbevio.experiments.variant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VariantLookupTest {

    @Test
    public void assignedValuesPickTheirVariantAndUnknownOnesTheDefault() {
        assertEquals(PetsMigrationVariant.SHOW_DIALOG, PetsMigrationVariant.Companion.from("2"));
        assertEquals(PetsMigrationVariant.DEFAULT, PetsMigrationVariant.Companion.from("9"));
        // A null value does not throw and also gives DEFAULT.
        assertEquals(PetsMigrationVariant.DEFAULT, PetsMigrationVariant.Companion.from(null));
        assertEquals(LiveInterstitialExperienceVariant.NEW_EXPERIENCE, LiveInterstitialExperienceVariant.from("2"));
    }
}
