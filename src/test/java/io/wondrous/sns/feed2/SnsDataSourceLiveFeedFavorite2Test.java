/*
 * Checks that SnsDataSourceLiveFeedFavorite2 fetches a page through the repository's
 * getFavoriteBroadcasts and keeps that call's cursor. The repository is a dynamic proxy that
 * answers this one method with an empty page and sends any other call to the interface's default
 * method.
 */
package io.wondrous.sns.feed2;

import static org.junit.Assert.assertEquals;

import io.reactivex.Flowable;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite2;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import org.junit.Test;

public class SnsDataSourceLiveFeedFavorite2Test {

    @Test
    public void favoritesPageKeepsTheCursorOfTheFavoritesCall() {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("getFavoriteBroadcasts")) {
                return Flowable.just(new CursorPage<VideoItem>(Collections.emptyList(), "next"));
            }
            // Any other non-default method would make invokeDefault throw, so the fetch must use
            // only getFavoriteBroadcasts and default methods.
            return InvocationHandler.invokeDefault(proxy, method, args);
        };
        VideoRepository repository = (VideoRepository) Proxy.newProxyInstance(
                VideoRepository.class.getClassLoader(), new Class<?>[]{VideoRepository.class}, handler);
        SnsDataSourceLiveFeedFavorite2 dataSource = new SnsDataSourceLiveFeedFavorite2(repository, status -> { });

        // Starting key "0" and a load size of 20; blockingFirst waits for the first emitted page.
        CursorPage<LiveFeedItem> page = dataSource.fetchPage(repository, "0", 20).blockingFirst();

        assertEquals("next", page.getCursor());
        // An empty favorites page maps to an empty feed page.
        assertEquals(0, page.getItems().size());
    }
}
