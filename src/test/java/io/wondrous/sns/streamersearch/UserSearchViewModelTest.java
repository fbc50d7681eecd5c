/*
 * Checks that after a failed lookup of previous search results, a later empty query still loads
 * the history. The profile repository proxy counts its calls, fails the first and returns an empty
 * list on every later one. The other repositories answer any method with a never-ending stream.
 */
package io.wondrous.sns.streamersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.Profile;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSearchViewModelTest {

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Every method returns Observable.never() whatever its declared return type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> Observable.never());
    }

    @Test
    public void aFailedHistoryLookupStillLetsTheNextEmptyQueryLoadHistory() throws Exception {
        int[] calls = {0};
        CountDownLatch failed = new CountDownLatch(1);
        // The first call errors and counts the latch down once that error has terminated, so the
        // test knows the failure was delivered before it sends more queries.
        SnsProfileRepository profiles = (SnsProfileRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsProfileRepository.class}, (proxy, method, args) -> ++calls[0] == 1
                        ? Single.error(new IOException("offline")).doAfterTerminate(failed::countDown)
                        : Single.just(Collections.emptyList()));
        UserSearchViewModel viewModel = new UserSearchViewModel(profiles, stub(ConfigRepository.class),
                stub(MetadataRepository.class), new PreviousSearchResultsHelper(RuntimeEnvironment.getApplication(), new Gson()));
        TestObserver<List<Profile>> history = viewModel.getPreviousSearchResults().test();

        viewModel.onQuery("");
        // Waits up to 5 s for the failed lookup to finish before the next two queries.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        viewModel.onQuery("a");
        viewModel.onQuery("");
        history.awaitCount(1);

        // Exactly two repository calls, the failed one and the one for the second empty query, and
        // the history stream got the empty list instead of an error.
        assertEquals(2, calls[0]);
        history.assertValue(Collections.emptyList());
    }
}
