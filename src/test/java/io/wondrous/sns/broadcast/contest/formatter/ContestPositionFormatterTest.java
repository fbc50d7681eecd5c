/*
 * Checks how the contest position formatter turns a position and a limit into display text,
 * running under Robolectric so the formatter has an application context.
 */
package io.wondrous.sns.broadcast.contest.formatter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContestPositionFormatterTest {

    @Test
    public void positionsPastTheMinimumShowTheNextPlaceWithThePlusTemplate() {
        ContestPositionFormatter formatter = new ContestPositionFormatter(RuntimeEnvironment.getApplication());

        assertEquals("10", formatter.format(10, 10).toString());
        // A position equal to the limit shows as the plain number, while position 25 against a
        // limit of 10 is expected to show 11+, one past the limit.
        assertEquals("11+", formatter.format(25, 10).toString());
    }
}
