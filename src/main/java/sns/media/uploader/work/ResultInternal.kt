/*
 * Sealed wrapper over WorkManager results. Each subtype turns itself into a Result through
 * toResult, and the companion builds them with optional output data.
 */
package sns.media.uploader.work

import androidx.work.Data
import androidx.work.ListenableWorker.Result

sealed class ResultInternal {

    abstract fun toResult(): Result

    companion object {

        fun success(outputData: Data? = null) =
            Success(outputData)

        fun failure(outputData: Data? = null) =
            Failure(outputData)

        /**
         * Returns the shared Retry object rather than a new instance.
         */
        fun retry() = Retry
    }
}
