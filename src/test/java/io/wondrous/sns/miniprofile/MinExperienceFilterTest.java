/*
 * Checks that the minimum-experience filter accepts a user level whose experience equals its
 * threshold of 100 and rejects one at 99.
 */
package io.wondrous.sns.miniprofile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.UserLevel;

public class MinExperienceFilterTest {

    /**
     * The id serves as both id and name, and only the required points are set; every other field
     * is null, NONE or an empty list.
     */
    private static Level level(String id, long pointsRequired) {
        return new Level(id, id, null, null, LevelGroup.NONE, pointsRequired, null, null, null,
                Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void experienceAtTheMinimumPassesAndBelowItFails() {
        MinExperienceFilter filter = new MinExperienceFilter(100);
        Level current = level("1", 50);
        Level next = level("2", 200);
        // Only the experience differs between the two calls, 100 against 99, so this pins the
        // comparison as inclusive of the minimum.
        assertTrue(filter.invoke(new UserLevel(100, current, next)));
        assertFalse(filter.invoke(new UserLevel(99, current, next)));
    }
}
