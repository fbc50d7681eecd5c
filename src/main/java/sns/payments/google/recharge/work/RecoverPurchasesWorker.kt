/*
 * Schedules one delayed run of the Google purchase recovery worker and lets callers watch its
 * status. Every request carries TAG. Both the status query and the cancel step before enqueueing
 * use that tag, so scheduling again replaces any pending request instead of adding a second one.
 */
package sns.payments.google.recharge.work

import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import sns.payments.purchase.flow.google.work.GooglePurchaseRecoveryWorker

/**
 * Simple class making it easy to schedule a [WorkRequest] to recover Google Play Billing purchases.
 */
@Deprecated(
    "This class is deprecated and would be removed in future releases",
    ReplaceWith("GooglePurchaseRecoveryWorker", "sns.payments.purchase.flow.google.work")
)
class RecoverPurchasesWorker(context: Context, params: WorkerParameters) :
    GooglePurchaseRecoveryWorker(context, params) {

    companion object {

        const val TAG = "sns.RecoverPurchases"

        @JvmStatic
        fun getRecoverPurchasesWorkInfo(context: Context): LiveData<List<WorkInfo>> {
            return WorkManager.getInstance(context).getWorkInfosByTagLiveData(TAG)
        }

        @JvmStatic
        @JvmOverloads
        fun schedule(context: Context, requestModifier: Consumer<OneTimeWorkRequest.Builder> = Consumer { }) {
            // The first run starts 3 seconds after enqueueing. Retries back off exponentially from
            // 10 seconds, giving roughly 10, 20 and then 40 seconds.
            val builder = OneTimeWorkRequest.Builder(RecoverPurchasesWorker::class.java)
                .addTag(TAG)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)

            // The caller's changes are applied after the defaults, so they can override the delay
            // or the backoff. The default consumer leaves the builder unchanged.
            requestModifier.accept(builder)

            val request = builder.build()

            with(WorkManager.getInstance(context)) {
                cancelAllWorkByTag(TAG)
                enqueue(request)
            }
        }
    }
}
