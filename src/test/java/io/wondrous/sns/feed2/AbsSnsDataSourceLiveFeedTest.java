/*
 * Checks how AbsSnsDataSourceLiveFeed reports failures from its paging loads. A subclass records
 * each fetch key and always fails, and errors go to a list through the constructor's error
 * callback. Every page callback throws, so a delivered page would fail the test.
 */
package io.wondrous.sns.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.Flowable;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.ScoredCollection;
import io.wondrous.sns.data.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AbsSnsDataSourceLiveFeedTest {

    /**
     * JUnit builds a new instance for each test, so these lists start empty every time.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final RuntimeException failure = new RuntimeException("feed down");
    private final List<String> fetchedKeys = new ArrayList<>();

    /**
     * The null first argument is the repository handed on to fetchFeed, and this override never
     * reads it.
     */
    private final AbsSnsDataSourceLiveFeed source = new AbsSnsDataSourceLiveFeed(null, errors::add) {
        @Override
        public Flowable<ScoredCollection<VideoItem>> fetchFeed(VideoRepository videoRepository, @NonNull String score, int loadSize) {
            fetchedKeys.add(score);
            // Every fetch fails with the same exception instance, so the test can check that it is
            // passed on unwrapped.
            return Flowable.error(failure);
        }
    };

    /**
     * Callback for loadAfter that fails the test if any page arrives.
     */
    private final PageKeyedDataSource.LoadCallback<String, VideoItem> noPage = new PageKeyedDataSource.LoadCallback<String, VideoItem>() {
        @Override
        public void onResult(@NonNull List<VideoItem> data, String adjacentPageKey) {
            throw new AssertionError("no page expected");
        }
    };

    @Test
    public void failedFirstPageReachesTheErrorCallback() {
        // The params ask for 20 items with placeholders off.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false),
                new PageKeyedDataSource.LoadInitialCallback<String, VideoItem>() {
                    @Override
                    public void onResult(@NonNull List<VideoItem> data, int position, int totalCount, String previousPageKey, String nextPageKey) {
                        throw new AssertionError("no page expected");
                    }

                    @Override
                    public void onResult(@NonNull List<VideoItem> data, String previousPageKey, String nextPageKey) {
                        throw new AssertionError("no page expected");
                    }
                });

        // The first page is fetched once with key "0", and its failure reaches the error callback
        // as the same instance.
        assertEquals(List.of("0"), fetchedKeys);
        assertEquals(1, errors.size());
        assertSame(failure, errors.get(0));
    }

    @Test
    public void loadAfterRefusesTheFirstPageKey() {
        // Asking for the page after key "0" must be refused before any fetch.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>("0", 20), noPage);

        assertTrue(fetchedKeys.isEmpty());
        // The refusal arrives through the error callback as an IllegalArgumentException instead of
        // being thrown, because a thrown exception would fail this test.
        assertTrue(errors.get(0) instanceof IllegalArgumentException);
    }
}
