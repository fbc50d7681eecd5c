/*
 * Checks how NextBroadcastEvent picks its destination. A timeout leads to the end screen, a ban
 * exits, and a swipe goes to the next broadcast. With the auto-next flag on, even a ban goes to
 * the next broadcast.
 */
package io.wondrous.sns.broadcast;

import static org.junit.Assert.assertEquals;

import io.wondrous.sns.NextBroadcastDestination;
import io.wondrous.sns.NextBroadcastReason;

import org.junit.Test;

public class NextBroadcastEventTest {

    @Test
    public void reasonPicksTheDestinationUnlessAutoNextIsOn() {
        assertEquals(NextBroadcastDestination.END_SCREEN,
                new NextBroadcastEvent(NextBroadcastReason.REASON_TIMED_OUT, false).getNextDestination());
        assertEquals(NextBroadcastDestination.EXIT,
                new NextBroadcastEvent(NextBroadcastReason.REASON_BANNED, false).getNextDestination());
        assertEquals(NextBroadcastDestination.AUTO_NEXT,
                new NextBroadcastEvent(NextBroadcastReason.REASON_SWIPE, false).getNextDestination());
        // Same ban reason as the exit case above; only the flag differs, and it overrides the
        // reason.
        assertEquals(NextBroadcastDestination.AUTO_NEXT,
                new NextBroadcastEvent(NextBroadcastReason.REASON_BANNED, true).getNextDestination());
    }
}
