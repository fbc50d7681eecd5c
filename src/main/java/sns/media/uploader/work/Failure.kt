/*
 * Turns optional output data into a WorkManager failure result, attaching the data only when it is
 * non-null.
 */
package sns.media.uploader.work

import androidx.work.Data
import androidx.work.ListenableWorker

class Failure(private val outputData: Data?) : ResultInternal() {
    override fun toResult(): ListenableWorker.Result =
            outputData?.let { ListenableWorker.Result.failure(it) } ?: ListenableWorker.Result.failure()
}
