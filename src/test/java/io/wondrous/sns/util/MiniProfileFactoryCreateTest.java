/*
 * Checks MiniProfileFactory.create: if the last argument is null, the second argument becomes the
 * config's source, and if a last argument is given, it replaces the second.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The navigator's form of the mini profile: the follow source becomes the config's source. */
public class MiniProfileFactoryCreateTest {

    @Test
    public void followSourceIsTheSourceUnlessOneIsGivenLast() {
        // Thirteen positional arguments, ending in a null last argument, so the source falls back
        // to "Live Feed".
        MiniProfileConfig config = MiniProfileFactory.INSTANCE.create("tagged:user:42", "Live Feed",
                null, null, false, false, false, false, null, null, false, false, null);
        assertEquals("tagged:user:42", config.userId);
        assertEquals("Live Feed", config.source);
        // The config keeps a reference to the factory that made it, and the check is by identity.
        assertSame(MiniProfileFactory.INSTANCE, config.factory);
        // As createWithDefaults: message and gift stay on.
        assertTrue(config.canMessage);
        assertTrue(config.canGift);

        // The same call with the fifth argument set to true and "Leaderboard" passed last, so
        // canFollow is set and "Leaderboard" becomes the source.
        MiniProfileConfig withSource = MiniProfileFactory.INSTANCE.create("tagged:user:42", "Live Feed",
                null, null, true, false, false, false, null, null, false, false, "Leaderboard");
        assertEquals("Leaderboard", withSource.source);
        assertTrue(withSource.canFollow);
    }
}
