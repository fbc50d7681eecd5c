/*
 * Supplies the FCM registration token as an observable of SnsPushToken, passed through the
 * toResult() and success() helpers.
 */
package io.wondrous.sns.push.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Single
import io.wondrous.sns.push.token.SnsPushToken
import io.wondrous.sns.push.token.SnsPushTokenSource

class FirebaseTokenSource(
    fcm: FirebaseMessaging = FirebaseMessaging.getInstance()
) : SnsPushTokenSource {

    /**
     * Deferred so the token task is requested on each subscription rather than once at
     * construction.
     */
    private val fcmToken: Single<String> = Single.defer {
        fcm.token.toSingle()
    }

    /**
     * distinctUntilChanged drops a token equal to the one just emitted.
     */
    override val token = fcmToken.toObservable()
        // Only the log tag is computed here
        .doOnError { javaClass.simpleName.take(23) }
        .map { SnsPushToken(it) }
        .toResult()
        .success()
        .distinctUntilChanged()

}
