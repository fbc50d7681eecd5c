/*
 * Checks that LiveFeedSuggestionFollowMapper turns a follow result into a
 * LiveFeedSuggestionFollowEvent. The event's kind comes from the integer given at construction,
 * and the event carries the suggestion pair along.
 */
package io.wondrous.sns.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import io.wondrous.sns.data.rx.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveFeedSuggestionFollowMapperTest {

    @Test
    public void kindZeroMapsToUnfollowAndOtherKindsToFollow() throws Exception {
        Pair<String, String> suggestion = new Pair<>("user-1", "live_feed");

        // Kind 0 gives an unfollow event; here apply receives a plain Boolean.
        LiveFeedSuggestionFollowEvent unfollow =
                (LiveFeedSuggestionFollowEvent) new LiveFeedSuggestionFollowMapper(suggestion, 0).apply(Boolean.TRUE);
        // Kind 1 gives a follow event; here apply receives a Result wrapping the Boolean.
        LiveFeedSuggestionFollowEvent follow =
                (LiveFeedSuggestionFollowEvent) new LiveFeedSuggestionFollowMapper(suggestion, 1).apply(Result.success(Boolean.TRUE));

        assertEquals(LiveFeedSuggestionFollowEvent.EVENT_UNFOLLOW, unfollow.event);
        assertEquals(LiveFeedSuggestionFollowEvent.EVENT_FOLLOW, follow.event);
        // The event holds the same pair instance that was passed in.
        assertSame(suggestion, follow.suggestion);
    }
}
