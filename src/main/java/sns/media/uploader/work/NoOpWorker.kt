/*
 * Finishes at once with success, copies all of its input data into the output, and logs that
 * output.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import sns.rxjava.log.logOnSuccess

class NoOpWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {
    override fun createWork(): Single<Result> {
        // The builder copies every input key, so whatever consumes this result sees the same keys
        // and values that were passed in.
        val data = Data.Builder().apply {
            putAll(inputData)
        }.build()

        return Single.just(Result.success(data))
            .logOnSuccess(TAG) {
                "NoOpWorker: $data"
            }
    }

    companion object {
        const val NOOP_WORKER_TYPE_TAG = "noop"
        /**
         * Used as the log tag in logOnSuccess.
         */
        const val TAG = "MedialUploader"
    }
}
