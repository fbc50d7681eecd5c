/*
 * Singleton outcome that maps to WorkManager's retry result and carries no data.
 */
package sns.media.uploader.work

import androidx.work.ListenableWorker.Result

object Retry : ResultInternal() {
    override fun toResult() = Result.retry()
}
