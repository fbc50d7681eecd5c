package io.wondrous.sns.push.token

import io.reactivex.Single

class FixedDeviceIdSource(deviceId: String) : DeviceIdSource {
    /**
     * Created once, so every call returns the same Single carrying the given id.
     */
    private val deviceId: Single<String> = Single.just(deviceId)

    override fun getDeviceId(): Single<String> {
        return deviceId
    }
}
