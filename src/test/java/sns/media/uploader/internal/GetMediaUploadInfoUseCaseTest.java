/*
 * Feeds the upload-info use case three files and a repository proxy whose every method returns
 * three results: a success, a failure and a success. It checks how the use case splits them. Each
 * result is matched with the file at the same index, so successes and failures each keep their own
 * files, in order.
 */
package sns.media.uploader.internal;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.Single;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.model.media.MediaUploadInfo;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.util.FileData;

import org.junit.Test;

public class GetMediaUploadInfoUseCaseTest {

    @Test
    public void successesAndFailuresKeepTheirFilesByIndex() {
        MediaUploadInfo info0 = new MediaUploadInfo.SingleUpload("m0", "u0", Collections.singletonList("url0"));
        MediaUploadInfo info2 = new MediaUploadInfo.SingleUpload("m2", "u2", Collections.singletonList("url2"));
        IllegalStateException error = new IllegalStateException("too big");
        // The proxy ignores its arguments, so only the order of the results decides which file
        // each one belongs to.
        MediaRepository repository = (MediaRepository) Proxy.newProxyInstance(
            MediaRepository.class.getClassLoader(), new Class<?>[]{MediaRepository.class},
            (proxy, method, args) -> Single.just(Arrays.asList(
                Result.success(info0), Result.<MediaUploadInfo>fail(error), Result.success(info2))));
        // Three files with distinct paths, sizes and names, so a mismatched pairing would show in
        // the assertions.
        FileData file0 = new FileData("p0", 1L, "jpg", "a.jpg", "md0", null, false);
        FileData file1 = new FileData("p1", 2L, "jpg", "b.jpg", "md1", null, false);
        FileData file2 = new FileData("p2", 3L, "jpg", "c.jpg", "md2", null, false);

        GetMediaUploadResult result = new GetMediaUploadInfoUseCase(repository)
            .getMediaUploadInfo("user", Arrays.asList(file0, file1, file2))
            .blockingGet();

        // Indexes 0 and 2 succeeded, so their infos and files line up in the upload items.
        assertEquals(Arrays.asList(info0, info2), result.getMediaUploadItems().getMediaItems());
        assertEquals(Arrays.asList(file0, file2), result.getMediaUploadItems().getFileDataItems());
        // The file at index 1 is paired with the error its result carried.
        assertEquals(Collections.singletonList(file1), result.getErrorItems().getFileDataItems());
        assertEquals(Collections.singletonList(error), result.getErrorItems().getErrors());
    }
}
