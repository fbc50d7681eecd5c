/*
 * Exposes the Firebase Installations ID as a Single. cache() replays the first result, or the
 * first error, to every later subscriber.
 */
package io.wondrous.sns.push.fcm

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Single
import io.wondrous.sns.push.token.DeviceIdSource

class FirebaseDeviceIdSource(
    installations: FirebaseInstallations = FirebaseInstallations.getInstance(FirebaseApp.getInstance())
) : DeviceIdSource {

    private val deviceId = installations.id.toSingle().cache()

    override fun getDeviceId(): Single<String> = deviceId

}
