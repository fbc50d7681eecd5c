/*
 * Builds the upload storage on the database the module provides and on a profile repository proxy.
 * It then takes one upload through adding, progress and completion, reading the upload back after
 * each step.
 */
package sns.media.uploader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.SnsProfileRepository;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.media.uploader.MediaUploadModule;

/**
 * The upload storage over the uploader's Room database as the module provides it: what the upload
 * job writes (requests, progress, completion) is read back per batch and per upload.
 */
@RunWith(RobolectricTestRunner.class)
public class TmgMediaUploaderStorageTest {

    @Test
    public void uploadsAreStoredPerUserAndFollowTheirProgress() {
        // Every profile-repository method returns an observable of "user-1", so any lookup of the
        // current user gets that id.
        SnsProfileRepository profiles = (SnsProfileRepository) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SnsProfileRepository.class},
                (proxy, method, args) -> Observable.just("user-1"));
        TmgMediaUploaderStorage storage = new TmgMediaUploaderStorage(MediaUploadModule.INSTANCE.mediaUploaderDao(
                MediaUploadModule.providesUploaderDb(RuntimeEnvironment.getApplication())), profiles);

        // Two requests for the same batch, with indexes 0 and 1. Blocks until both are written.
        storage.addUploads(Arrays.asList(
                new UploadRequest("u-1", "story", Uri.parse("content://media/1"), "batch-1", 0, true),
                new UploadRequest("u-2", "story", Uri.parse("content://media/2"), "batch-1", 1, false)))
                .blockingAwait();
        List<Upload> batch = storage.getUploadsByBatchId("batch-1").blockingFirst();
        // The assertions rely on the batch coming back in the order the requests were added, which
        // here is also their index order.
        assertEquals(2, batch.size());
        assertEquals(Uri.parse("content://media/2"), batch.get(1).getOriginalUri());
        // A freshly added upload is pending.
        assertEquals(State.PENDING, batch.get(0).getState());

        // Subscribing on the io scheduler runs the write off the test thread; the blocking wait
        // holds the test until it is done.
        storage.updateUploadProgress("u-1", 0.5).subscribeOn(Schedulers.io()).blockingAwait();
        // Progress of 0.5 moves the upload from pending to uploading.
        assertEquals(State.UPLOADING, storage.getUpload("u-1").blockingFirst().get().getState());

        // Completion records the media id and its URL.
        storage.uploadCompleted("u-1", "media-9", "https://cdn.example/9", 0L).subscribeOn(Schedulers.io()).blockingAwait();
        Upload done = storage.getUpload("u-1").blockingFirst().get();
        assertEquals(State.COMPLETED, done.getState());
        assertEquals("media-9", done.getMediaId());
        // The upload can also be read back by its target.
        assertNotNull(storage.getUploadsByTarget("story").blockingFirst());
    }
}
