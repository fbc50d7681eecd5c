/*
 * Adapts a Play Services Task to an RxJava Single on subscription. Success emits the task result,
 * and failure emits the task's exception, or a CancellationException when the task has none.
 */
package io.wondrous.sns.push.fcm

import com.google.android.gms.tasks.Task
import io.reactivex.Single
import java.util.concurrent.CancellationException

internal fun <TResult : Any> Task<TResult>.toSingle(): Single<TResult> {
    return Single.create<TResult> { emitter ->
        continueWith { task ->
            if (task.isSuccessful) {
                emitter.onSuccess(task.result)
            } else {
                emitter.onError(task.exception ?: CancellationException())
            }
        }
    }
}
