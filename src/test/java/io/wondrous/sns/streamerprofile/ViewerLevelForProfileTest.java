/*
 * Checks that a viewer level read from a streamer profile is given only when the viewer's
 * experience reaches the amount asked for. The profile's user level profile carries 150 experience
 * at Silver in its second slot, and invoke takes the experience to compare against.
 */
package io.wondrous.sns.streamerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

import io.reactivex.Observable;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.UserLevel;
import io.wondrous.sns.data.model.levels.UserLevelProfile;
import io.wondrous.sns.data.model.metadata.StreamerProfile;

public class ViewerLevelForProfileTest {

    @Test
    public void viewerLevelShowsOnlyOnceTheViewerHasTheRequiredExperience() {
        Level silver = new Level("3", "Silver", null, null, LevelGroup.NONE, 100, null, null, null,
                Collections.emptyList(), Collections.emptyList());
        StreamerProfile profile = new StreamerProfile(new Profile("u1", "network"), null, null,
                new UserLevelProfile(null, new UserLevel(150, silver, silver)), null, null);
        ViewerLevelForProfile levelFor = new ViewerLevelForProfile(profile);

        // invoke returns a source that Observable.wrap adapts for blocking reads; asking for 150
        // against 150 held gives Silver, and 151 gives nothing, so the bound is inclusive.
        assertEquals(silver, Observable.wrap(levelFor.invoke(150)).blockingFirst());
        assertTrue(Observable.wrap(levelFor.invoke(151)).toList().blockingGet().isEmpty());
    }
}
