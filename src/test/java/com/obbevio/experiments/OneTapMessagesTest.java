/*
 * Checks that the value assigned to the one-tap messages experiment is split into trimmed lines
 * with blank lines dropped, and that an unassigned value gives an empty list.
 */
package com.obbevio.experiments;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class OneTapMessagesTest {

    /**
     * Returns an ExperimentsManager whose getValue gives the value for the one-tap experiment and
     * null for every other experiment.
     */
    private static ExperimentsManager assigning(String value) {
        return new ExperimentsManager(null, null, null) {
            @Override
            public String getValue(Experiment<?> experiment) {
                return experiment == Experiments.CONFIGURABLE_ONE_TAP_MESSAGES ? value : null;
            }
        };
    }

    @Test
    public void assignedLinesBecomeTheMessagesAndNothingAssignedGivesNone() {
        // The input splits into "Hi there", an empty line and "  How are you? "; the empty line is
        // dropped and the other is trimmed.
        assertEquals(Arrays.asList("Hi there", "How are you?"),
                Experiments.getConfigurableOneTapMessages(null, assigning("Hi there\n\n  How are you? \n")));
        assertEquals(Collections.emptyList(), Experiments.getConfigurableOneTapMessages(null, assigning(null)));
    }
}
