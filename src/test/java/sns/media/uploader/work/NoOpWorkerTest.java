/*
 * Starts the no-op worker directly, with parameters holding one input value. It checks that the
 * worker succeeds and passes that input through unchanged as its output.
 */
package sns.media.uploader.work;

import static org.junit.Assert.assertEquals;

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
public class NoOpWorkerTest {

    @Test
    public void succeedsWithItsInputAsOutput() throws Exception {
        Data input = new Data.Builder().putString("uploadId", "42").build();
        // Runnable::run as the executor runs the work on the test thread. The services the worker
        // doesn't need are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        ListenableWorker.Result result =
                new NoOpWorker(RuntimeEnvironment.getApplication(), params).startWork().get();

        // Result equality compares the output data, so the same key and value must come out.
        assertEquals(ListenableWorker.Result.success(input), result);
    }
}
