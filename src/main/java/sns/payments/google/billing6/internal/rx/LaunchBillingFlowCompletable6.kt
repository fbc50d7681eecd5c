/*
 * Starts the Play billing flow from an Activity held by a Reference and reports the launch as a
 * Completable. launchBillingFlow returns synchronously, so completion only shows that the flow was
 * started. The purchase outcome is not observed here. A cleared Reference ends the stream
 * successfully without launching anything.
 */
package sns.payments.google.billing6.internal.rx

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import java.lang.ref.Reference

internal class LaunchBillingFlowCompletable6 {

    companion object {
        fun create(client: BillingClient, activity: Reference<Activity>, params: BillingFlowParams): Completable =
            Completable.create(
                LaunchBillingFlowOnSubscribe(
                    client,
                    activity,
                    params
                )
            )
    }

    class LaunchBillingFlowOnSubscribe(
        private val client: BillingClient,
        private val activityReference: Reference<Activity>,
        private val params: BillingFlowParams
    ) : CompletableOnSubscribe {

        override fun subscribe(emitter: CompletableEmitter) {
            if (emitter.isDisposed) {
                return
            }

            // If the Activity has already been collected, the stream completes instead of failing,
            // so a vanished screen counts as a no-op.
            val activity = activityReference.get() ?: run {
                emitter.onComplete()

                return
            }

            val launchBillingFlowResult = client.launchBillingFlow(activity, params)
            if (launchBillingFlowResult.responseCode == BillingClient.BillingResponseCode.OK) {
                emitter.onComplete()
            } else {
                // Unlike onError, tryOnError does not pass the error on to the global RxJava error
                // handler when the subscriber has already disposed.
                emitter.tryOnError(BillingResultException(launchBillingFlowResult))
            }
        }
    }
}
