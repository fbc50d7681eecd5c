/*
 * Checks that LevelUtils fills a horizontal progress bar completely when the current and next
 * levels are the same top level.
 */
package io.wondrous.sns.levels.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.UserLevel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelUtilsTest {

    @Test
    public void theHighestLevelShowsTheBarFull() {
        Level top = new Level("10", "Legend", null, null, LevelGroup.NONE, 5000L, null, null, null,
                Collections.emptyList(), Collections.emptyList());
        // The horizontal style gives a determinate bar, so its max and progress are meaningful.
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null,
                android.R.attr.progressBarStyleHorizontal);

        // 5200 points passes the top level's 5000, and with no higher level the bar must read full
        // rather than over or under its maximum.
        LevelUtils.setLevelProgress(bar, new UserLevel(5200L, top, top), false);

        assertTrue(bar.getMax() > 0);
        assertEquals(bar.getMax(), bar.getProgress());
    }
}
