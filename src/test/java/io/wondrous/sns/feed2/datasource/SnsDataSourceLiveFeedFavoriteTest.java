/*
 * Checks that SnsDataSourceLiveFeedFavorite fetches followed broadcasts and wraps each video item
 * in a UserVideoFeedItem holding the same video and metadata instances. The page keeps the
 * repository page's cursor. The repository proxy answers only getFollowingBroadcasts and returns
 * null for everything else.
 */
package io.wondrous.sns.feed2.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.Flowable;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

public class SnsDataSourceLiveFeedFavoriteTest {

    @Test
    public void followedBroadcastsPageBecomesFeedItemsWithTheSameCursor() {
        // A video whose every method returns null; the test only compares it by identity.
        SnsVideo video = (SnsVideo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsVideo.class}, (proxy, method, args) -> null);
        VideoMetadata metadata = new VideoMetadata.Builder("video-1").build();
        CursorPage<VideoItem> followed = new CursorPage<>(Collections.singletonList(new VideoItem(video, metadata)), "next-page");
        VideoRepository repo = (VideoRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoRepository.class},
                (proxy, method, args) -> "getFollowingBroadcasts".equals(method.getName()) ? Flowable.just(followed) : null);

        // First-page key "0" and a load size of 20; blockingFirst takes the first emitted page.
        CursorPage<LiveFeedItem> page = new SnsDataSourceLiveFeedFavorite(repo, status -> { })
                .fetchPage(repo, "0", 20)
                .blockingFirst();

        UserVideoFeedItem item = (UserVideoFeedItem) page.getItems().get(0);
        // One video item in gives exactly one feed item out.
        assertEquals(1, page.getItems().size());
        assertSame(video, item.getVideo());
        assertSame(metadata, item.getMetadata());
        // The cursor passes through unchanged.
        assertEquals("next-page", page.getCursor());
    }
}
