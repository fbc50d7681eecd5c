/*
 * Success outcome whose toResult includes outputData when present and otherwise gives a plain
 * success.
 */
package sns.media.uploader.work

import androidx.work.Data
import androidx.work.ListenableWorker.Result

class Success(val outputData: Data?) : ResultInternal() {
    override fun toResult(): Result = outputData?.let { Result.success(it) } ?: Result.success()
}
