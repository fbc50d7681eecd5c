package io.wondrous.sns.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.rx.Result;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

public class SnsDataSourceLiveFeedFavorite2Test {

    @Test
    public void favoritesPageTakesTheCursorAsNextScore() {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("getFavoriteBroadcasts")) {
                return Flowable.just(new CursorPage<VideoItem>(Collections.emptyList(), "next"));
            }
            return InvocationHandler.invokeDefault(proxy, method, args);
        };
        VideoRepository repository = (VideoRepository) Proxy.newProxyInstance(
                VideoRepository.class.getClassLoader(), new Class<?>[]{VideoRepository.class}, handler);
        SnsDataSourceLiveFeedFavorite2 dataSource = new SnsDataSourceLiveFeedFavorite2(repository, throwable -> { });

        Result<ScoredCollection<VideoItem>> result = dataSource.fetchResult(repository, "0", 20).blockingFirst();

        assertTrue(result.isSuccess());
        assertEquals("next", result.data.score);
    }
}
