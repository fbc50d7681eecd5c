/*
 * Checks that MediaItemViewModel turns a failed thumbnail load into a single failed Result that
 * carries the original exception. The repository proxy answers getThumbnail with an error and
 * throws for any other method. The io scheduler is replaced by trampoline, and the main looper is
 * idled to deliver the result.
 */
package io.wondrous.sns.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.model.Media;
import io.wondrous.sns.data.rx.Result;

@RunWith(RobolectricTestRunner.class)
public class MediaItemViewModelTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void thumbnailThatFailsToLoadIsDeliveredAsAFailedResult() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        IllegalStateException failure = new IllegalStateException("no thumbnail");
        MediaRepository repository = (MediaRepository) Proxy.newProxyInstance(MediaRepository.class.getClassLoader(),
                new Class<?>[]{MediaRepository.class}, (proxy, method, args) -> {
                    // Any other repository method throws UnsupportedOperationException naming
                    // itself.
                    if (method.getName().equals("getThumbnail")) {
                        return Flowable.<Bitmap>error(failure);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        // The media fake returns null from all of its methods; the test only passes it through to
        // the repository.
        Media media = (Media) Proxy.newProxyInstance(Media.class.getClassLoader(), new Class<?>[]{Media.class},
                (proxy, method, args) -> null);
        MediaItemViewModel viewModel = new MediaItemViewModel(repository);
        List<Result<Bitmap>> thumbnails = new ArrayList<>();
        // Observing before media is set means each result the view model publishes is recorded.
        viewModel.thumbnail.observeForever(thumbnails::add);

        viewModel.media.setValue(media);
        // The load runs inline on trampoline, but the result is posted to the main looper, so it
        // has to be idled.
        ShadowLooper.idleMainLooper();

        // Exactly one result: the error is wrapped once and nothing else is emitted.
        assertEquals(1, thumbnails.size());
        assertTrue(thumbnails.get(0).isFailure());
        // The failure holds the same exception instance the repository emitted, not a copy or a
        // wrapper.
        assertSame(failure, ((Result.Failure<Bitmap>) thumbnails.get(0)).getException());
    }
}
