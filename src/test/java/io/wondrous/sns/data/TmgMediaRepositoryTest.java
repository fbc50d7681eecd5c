/*
 * Checks that a multipart upload through the media repository turns upload progress into statuses.
 * The upload should end with its id and the ETags of its parts. A four-byte temp file is the
 * source. The fake upload API emits half-way progress and then finished progress with two ETags,
 * and the media API proxy answers null to everything.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Flowable;
import io.wondrous.sns.api.tmg.media.TmgMediaApi;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;
import io.wondrous.sns.api.tmg.media.response.TmgUploadPartsProgress;
import io.wondrous.sns.data.model.media.MediaUploadData;
import io.wondrous.sns.data.model.media.MediaUploadStatus;
import io.wondrous.sns.util.FileData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmgMediaRepositoryTest {

    @Test
    public void partsUploadEndsWithTheUploadIdAndETags() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A real file is needed because the upload API is handed an InputStream of its contents.
        // The repository reaches that stream only through the file's URI.
        File file = File.createTempFile("upload", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        TmgMediaUploadApi uploadApi = new TmgMediaUploadApi() {
            @Override
            public Flowable<Double> uploadFile(String url, FileData fileData, InputStream stream) {
                // The single-URL upload emits nothing. Only the multipart overload is expected to
                // be used here.
                return Flowable.empty();
            }

            @Override
            public Flowable<TmgUploadPartsProgress> uploadFile(List<String> urls, FileData fileData, long chunkSizeInBytes, InputStream stream) {
                // Progress 0.5 with no ETags should become InProgress(0.5). Progress 1.0 with
                // ETags e1 and e2 should become the complete status for upload-1.
                return Flowable.just(new TmgUploadPartsProgress(0.5, null), new TmgUploadPartsProgress(1.0, Arrays.asList("e1", "e2")));
            }
        };
        TmgMediaApi mediaApi = (TmgMediaApi) Proxy.newProxyInstance(TmgMediaApi.class.getClassLoader(),
                new Class<?>[] {TmgMediaApi.class}, (proxy, method, args) -> null);
        TmgMediaRepository repository = new TmgMediaRepository(mediaApi, uploadApi, context);
        FileData fileData = new FileData(Uri.fromFile(file).toString(), 4, "image/jpeg", "upload.jpg", null, 2, false);

        // A chunk size of 2 over four bytes matches the two part URLs. toList gathers every status
        // once the stream completes.
        List<MediaUploadStatus> statuses = repository.uploadFileByParts(
                new MediaUploadData.MultiPartUpload("upload-1", Arrays.asList("u1", "u2"), fileData), 2L)
                .toList().blockingGet();

        assertEquals(Arrays.asList(new MediaUploadStatus.InProgress(0.5),
                new MediaUploadStatus.CompleteMultiPartUpload("upload-1", Arrays.asList("e1", "e2"))), statuses);
    }
}
