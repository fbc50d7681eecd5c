/*
 * Checks how SnsDataSourceLiveFeedDiscover turns discover data into feed items and next keys. With
 * key "0" it reads the category list: a marquee category becomes one marquee item, and a feed
 * category becomes a header followed by its videos. The next key joins a category's source and
 * video cursor with a colon. With such a key it fetches that source's broadcasts, puts a header
 * first and keeps the source in the next key. Repositories are proxies that each answer one
 * method.
 */
package io.wondrous.sns.feed2.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.data.model.discover.DiscoverCardType;
import io.wondrous.sns.data.model.discover.DiscoverContentType;
import io.wondrous.sns.data.model.discover.DiscoverItem;
import io.wondrous.sns.data.model.discover.DiscoverLayoutType;
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.feed2.datasource.usecase.DiscoverFeedDataSourceUseCase;
import io.wondrous.sns.feed2.model.DiscoverFeedHeaderFeedItem;
import io.wondrous.sns.feed2.model.DiscoverFeedMarqueeItem;
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem;
import io.wondrous.sns.feed2.model.LiveFeedItem;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SnsDataSourceLiveFeedDiscoverTest {

    /**
     * Builds a proxy of the given interface that returns result for the one named method and null
     * for every other method.
     */
    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type, String method, Object result) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type},
                (p, m, args) -> method.equals(m.getName()) ? result : null);
    }

    /**
     * Builds a broadcast category whose title is the source followed by " title", with fixed card
     * types and both view-all flags false.
     */
    private DiscoverItem category(String source, DiscoverLayoutType layout, CursorPage<VideoItem> videos) {
        return new DiscoverItem(DiscoverCardType.MEDIUM_SQUARE, DiscoverCardType.LARGE_SQUARE, source + " title", true,
                source, layout, new DiscoverViewAllVisibility(false, false), videos, DiscoverContentType.BROADCAST);
    }

    @Test
    public void categoriesBecomeMarqueeThenHeaderAndVideosAndNextKeyPointsAtTheFeedSource() {
        // No method is named "", so every call on this video returns null, and the test only
        // compares it by identity.
        SnsVideo video = proxy(SnsVideo.class, "", null);
        VideoMetadata metadata = new VideoMetadata.Builder("video-1").build();
        CursorPage<VideoItem> videos = new CursorPage<>(Collections.singletonList(new VideoItem(video, metadata)), "c1");
        // Three categories: a marquee and a feed category that share the same one-video page, and
        // a multi-row category with no videos whose cursor is "abc". The outer page's own cursor
        // is "c2".
        CursorPage<DiscoverItem> categories = new CursorPage<>(Arrays.asList(
                category("top", DiscoverLayoutType.MARQUEE, videos),
                category("new", DiscoverLayoutType.FEED, videos),
                category("new", DiscoverLayoutType.MULTI_ROW, new CursorPage<>(Collections.emptyList(), "abc"))), "c2");
        // Only getDiscoverCategories answers; any other repository call returns null.
        VideoRepository repo = proxy(VideoRepository.class, "getDiscoverCategories", Flowable.just(categories));
        // The live config reports an empty feed tab order, and the search filters are all null,
        // false or empty.
        ConfigRepository config = proxy(ConfigRepository.class, "getLiveConfig",
                Observable.just(proxy(LiveConfig.class, "getFeedTabOrder", Collections.emptyList())));
        SearchRepository search = proxy(SearchRepository.class, "getSearchFilters", Observable.just(new SnsSearchFilters(
                null, null, null, null, false, Collections.emptyList(), false, Collections.emptyList(), null)));

        // Key "0" is the first-page key that makes the data source read categories.
        CursorPage<LiveFeedItem> page = new SnsDataSourceLiveFeedDiscover(repo, config, search, RxSchedulers.INSTANCE,
                new DiscoverFeedDataSourceUseCase(repo), status -> { })
                .fetchPage(repo, "0", 20)
                .blockingFirst();

        // The marquee category comes first as a single marquee item, holding its videos as
        // discover video items that keep the same video.
        DiscoverFeedMarqueeItem marquee = (DiscoverFeedMarqueeItem) page.getItems().get(0);
        assertEquals("top", marquee.getSource());
        assertSame(video, ((DiscoverUserVideoFeedItem) marquee.getVideoItems().get(0)).getVideo());
        // The feed category follows as a header built from its title and source, and then as its
        // videos tagged with that category and the FEED layout.
        assertEquals(new DiscoverFeedHeaderFeedItem("new title", "new"), page.getItems().get(1));
        DiscoverUserVideoFeedItem feedVideo = (DiscoverUserVideoFeedItem) page.getItems().get(2);
        assertEquals("new", feedVideo.getCategory());
        assertEquals(DiscoverLayoutType.FEED, feedVideo.getLayoutType());
        // The next key is the multi-row category's source and video cursor; neither the outer
        // cursor "c2" nor the feed videos' cursor "c1" is used.
        assertEquals("new:abc", page.getCursor());
    }

    @Test
    public void aSourceKeyPagesThroughThatCategoryAndKeepsTheSourceInTheNextKey() {
        SnsVideo video = proxy(SnsVideo.class, "", null);
        CursorPage<VideoItem> videos = new CursorPage<>(new java.util.ArrayList<>(Collections.singletonList(
                new VideoItem(video, new VideoMetadata.Builder("video-1").build()))), "c3");
        // Only the by-source broadcasts call answers here, so a category read would return null.
        VideoRepository repo = proxy(VideoRepository.class, "getDiscoverBroadcastsBySource", Flowable.just(videos));
        ConfigRepository config = proxy(ConfigRepository.class, "getLiveConfig",
                Observable.just(proxy(LiveConfig.class, "getFeedTabOrder", Collections.emptyList())));
        SearchRepository search = proxy(SearchRepository.class, "getSearchFilters", Observable.just(new SnsSearchFilters(
                null, null, null, null, false, Collections.emptyList(), false, Collections.emptyList(), null)));

        // The key is in source:cursor form, as the first test's next key produced.
        CursorPage<LiveFeedItem> page = new SnsDataSourceLiveFeedDiscover(repo, config, search, RxSchedulers.INSTANCE,
                new DiscoverFeedDataSourceUseCase(repo), status -> { })
                .fetchPage(repo, "new:abc", 20)
                .blockingFirst();

        // A paged category starts with a header whose title is empty and whose source is the key's
        // source.
        assertEquals(new DiscoverFeedHeaderFeedItem("", "new"), page.getItems().get(0));
        assertSame(video, ((DiscoverUserVideoFeedItem) page.getItems().get(1)).getVideo());
        // The next key keeps the source "new" and takes the fetched page's cursor "c3".
        assertEquals("new:c3", page.getCursor());
    }
}
