/*
 * Schedules and runs background recovery of purchases through WorkManager. The schedule method
 * builds a tagged one-time request, cancels earlier work under the same tag and enqueues the
 * request. WorkManager then runs the worker, whose createWork looks up the recovery use case
 * through the service locator and maps the outcome to a work result. The shared TAG links
 * scheduling, cancellation and status lookup, and also names the log output.
 */
package sns.payments.purchase.flow.google.work

import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.services.AndroidServiceLocator
import java.util.MissingResourceException
import java.util.concurrent.TimeUnit
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent
import sns.rxjava.log.logOnEach

/**
 * A worker that attempts to silently recover purchases.
 */
open class GooglePurchaseRecoveryWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * The lookup sits inside defer, so it runs when the work subscribes, not when the chain is
     * built, and an exception from it travels down the stream. Completion maps to success, and
     * onErrorReturn turns every error into retry or failure, so the returned Single does not
     * itself emit an error.
     */
    override fun createWork(): Single<Result> =
        Completable
            .defer {
                AndroidServiceLocator
                    .requireSnsLocator(applicationContext)
                    .requireService(GooglePurchaseFlowComponent::class.java)
                    .createPurchaseRecoveryUseCase()
                    .recoverPurchases()
            }
            .logOnEach(TAG, "GooglePurchaseRecoveryWorker recoverPurchases")
            .toSingle { Result.success() }
            .onErrorReturn { onRecoveryError(it) }
            .logOnEach(TAG, "GooglePurchaseRecoveryWorker Result")

    companion object {

        const val TAG = "sns.GooglePurchaseRecoveryWorker"

        // A MissingResourceException is retried, any other error fails the work
        // with the error encoded into the output data.
        @JvmStatic
        fun onRecoveryError(error: Throwable): ListenableWorker.Result =
                when (error) {
                    is MissingResourceException -> ListenableWorker.Result.retry()
                    else -> ListenableWorker.Result.failure(workDataOf("error" to error.toString()))
                }

        /**
         * Schedule work to recover purchases.
         *
         * Previously scheduled recovery work is cancelled before the new request is enqueued.
         * Retries back off exponentially.
         *
         * Use [getRecoverPurchasesWorkInfo] to check the work state.
         */
        @JvmStatic
        @JvmOverloads
        fun schedule(
            context: Context,
            requestModifier: Consumer<OneTimeWorkRequest.Builder> = Consumer { }
        ) {
            // The first attempt waits 3 seconds. After each retry result, exponential backoff
            // starts at 10 seconds and doubles: 10 s, 20 s, 40 s. The modifier runs after these
            // defaults and before build, so callers can override any of them.
            val request = OneTimeWorkRequestBuilder<GooglePurchaseRecoveryWorker>()
                .addTag(TAG)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .apply { requestModifier.accept(this) }
                .build()

            val manager = WorkManager.getInstance(context)
            // Order matters here: the new request carries the same tag, so cancelling after
            // enqueuing would cancel it too.
            manager.cancelAllWorkByTag(TAG)
            manager.enqueue(request)
        }

        // The list holds every work item with TAG, so it can include earlier cancelled requests
        // alongside the latest one.
        @JvmStatic
        fun getRecoverPurchasesWorkInfo(context: Context): LiveData<List<WorkInfo>> =
            WorkManager.getInstance(context).getWorkInfosByTagLiveData(TAG)
    }
}
