/*
 * Runs three upload workers directly rather than through a work manager. Their parameters carry
 * only input data and a direct executor, so each worker runs on the test thread and its result can
 * be read at once.
 */
package sns.media.uploader.work;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaUploadWorker2Test {

    /**
     * Uses a random id and Runnable::run as the executor. The remaining services are passed as
     * null.
     */
    private static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    @Test
    public void anErrorOfAnEarlierStepIsPassedOnWithoutUploading() throws Exception {
        // An error result from an earlier step, serialized as the workers pass results, under the
        // result key.
        String error = new UploadResult.Error("file is gone", "u1").toGson();
        Data input = new Data.Builder().putString("upload_id", "u1").putString("single_upload_res", error).build();

        ListenableWorker.Result result =
                new MediaUploadWorker2(RuntimeEnvironment.getApplication(), params(input)).startWork().get();

        // The output holds only that same error under the result key. The upload id is dropped,
        // and the worker succeeds rather than failing.
        assertEquals(ListenableWorker.Result.success(new Data.Builder().putString("single_upload_res", error).build()), result);
    }

    @Test
    public void processingWithoutAReadableConfigurationEndsWithItsError() throws Exception {
        // The configuration string can't be parsed, so processing stops at that point.
        Data input = new Data.Builder().putString("upload_id", "u2").putString("uri", "file:///tmp/a.jpg")
                .putString("upload_configuration", "not a configuration").build();

        ListenableWorker.Result result =
                new MediaProcessingWorker(RuntimeEnvironment.getApplication(), params(input)).startWork().get();

        // The failure comes back as a success whose output carries this message under
        // error_message.
        assertEquals("upload_configuration input data should be provided",
                ((ListenableWorker.Result.Success) result).getOutputData().getString("error_message"));
    }

    @Test
    public void aMultiPartUploadStartedBeforeTheUploadComponentIsReadyIsRetried() {
        // A context of its own, so the locator is a fresh one that holds no upload component yet.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Returning itself means any lookup keyed on the application context lands on this
            // wrapper.
            @Override public Context getApplicationContext() { return this; }
        };
        Data input = new Data.Builder().putString("upload_id", "u3").putString("file_path", "/tmp/a.mp4").build();

        ListenableWorker.Result result = new MultiPartUploadFileWorker(context, params(input)).createWork().blockingGet();

        // With no upload component in that locator, the work asks to be retried instead of
        // failing.
        assertEquals(ListenableWorker.Result.retry(), result);
    }
}
